// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation, whose reusable-continuation slot
// updater is private: resumes the wrapped continuation through the dispatcher.
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<DispatchedContinuation, Object> REUSABLE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusable");

    private volatile Object reusable;
    private final CoroutineDispatcher dispatcher;
    private final Continuation<T> continuation;

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<T> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // Always dispatches, unlike kotlinx.coroutines, which first checks isDispatchNeeded and
        // may resume without dispatching.
        dispatcher.dispatch(getContext(), () -> continuation.resumeWith(result));
    }
}
