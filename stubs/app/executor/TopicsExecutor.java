// Stand-in for the direct executor (Runnable::run) that androidx ads-adservices hands to the
// platform TopicsManager; the int picks a lambda of a merged group, and only 8 (run in place) is used.
package app.executor;

import java.util.concurrent.Executor;

public final class TopicsExecutor implements Executor {
    public TopicsExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
