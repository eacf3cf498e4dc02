// Stand-in for kotlinx.coroutines.CancellableContinuationImpl, whose parent-handle slot updater is
// private: holds the handle that ties it to its parent job.
package app.job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.DisposableHandle;

public final class CancellableContinuation {
    public static final AtomicReferenceFieldUpdater<CancellableContinuation, Object> PARENT_HANDLE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(CancellableContinuation.class, Object.class, "parentHandle");

    private volatile Object parentHandle;

    public CancellableContinuation(DisposableHandle parentHandle) {
        this.parentHandle = parentHandle;
    }
}
