// Stand-in for the two executors of androidx.arch.core.executor.ArchTaskExecutor, merged into one
// class: kind 0 posts to the main thread, any other kind runs on the disk IO pool.
package app.executor;

import java.util.concurrent.Executor;

public final class ExecutorConfig implements Executor {
    private final int kind;

    public ExecutorConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 0) {
            ArchExecutor.getInstance().postToMainThread(command);
        } else {
            ArchExecutor.getInstance().executeOnDiskIO(command);
        }
    }
}
