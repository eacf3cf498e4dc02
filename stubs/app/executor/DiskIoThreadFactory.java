// Stand-in for the thread factory of androidx.arch.core.executor.DefaultTaskExecutor: names its
// threads arch_disk_io_0, arch_disk_io_1, ...
package app.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoThreadFactory implements ThreadFactory {
    private final AtomicInteger threadId = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "arch_disk_io_" + threadId.getAndIncrement());
    }
}
