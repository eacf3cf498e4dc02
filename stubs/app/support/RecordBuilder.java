// Stand-in for the transport runtime's TransportContext.Builder; payload holds the extras bytes
// (DelegatingExecutor keeps a Handler in it).
package app.support;

import app.priority.PriorityMapping;
import app.transport.TransportContext;

public final class RecordBuilder {
    public String name;
    public Object payload;
    private PriorityMapping priority;

    public void setPriority(PriorityMapping priority) {
        this.priority = priority;
    }

    public TransportContext build() {
        if (name == null || priority == null) {
            throw new IllegalStateException("Missing required properties: backendName, priority");
        }
        return new TransportContext(name, (byte[]) payload, priority);
    }
}
