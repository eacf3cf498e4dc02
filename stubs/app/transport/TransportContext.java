// Stand-in for the transport runtime's TransportContext: backend, extras and priority of events.
package app.transport;

import app.priority.PriorityMapping;
import app.support.RecordBuilder;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityMapping priority;

    public TransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static RecordBuilder builder() {
        return new RecordBuilder();
    }
}
