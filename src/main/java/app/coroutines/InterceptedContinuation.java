package app.coroutines;

import app.context.Continuation;
import app.context.ContinuationInterceptor;
import app.context.CoroutineContext;
import app.context.Element;
import app.context.Key;
import app.dispatch.DispatchMarkers;
import app.dispatch.DispatchedContinuation;
import app.internal.Intrinsics;
import app.job.CancellableContinuation;
import app.job.DisposableHandle;
import app.job.NonDisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation that caches its intercepted form and releases it once, leaving the completed
 * marker in its place.
 */
public abstract class InterceptedContinuation extends ContinuationImpl {
    public final CoroutineContext context;
    public transient Continuation intercepted;

    /**
     * The context comes from the completion. A null completion gives a null context, which
     * getContext then rejects.
     */
    public InterceptedContinuation(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public final CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Nothing is released when interception never ran or when it returned this continuation
        // itself.
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this.context;
            Intrinsics.checkNotNull(coroutineContext);
            Element element = coroutineContext.get(Key.INSTANCE);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            AtomicReferenceFieldUpdater updater;
            // Wait until the reusable slot is no longer claimed.
            do {
                updater = DispatchedContinuation.REUSABLE_UPDATER;
            } while (updater.get(dispatched) == DispatchMarkers.REUSABLE_CLAIMED);
            // The slot is read again after the spin. Only a cancellable continuation is acted on;
            // any other value is ignored.
            Object reusable = updater.get(dispatched);
            CancellableContinuation cancellable;
            if (reusable instanceof CancellableContinuation) {
                cancellable = (CancellableContinuation) reusable;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                AtomicReferenceFieldUpdater parentUpdater = CancellableContinuation.PARENT_HANDLE_UPDATER;
                DisposableHandle handle = (DisposableHandle) parentUpdater.get(cancellable);
                if (handle != null) {
                    // The parent handle is disposed once and then replaced by the non-disposable
                    // handle, so a later read cannot dispose it a second time.
                    handle.dispose();
                    parentUpdater.set(cancellable, NonDisposableHandle.INSTANCE);
                }
            }
        }
        // This is set even when nothing was released, which marks interception as finished for
        // this continuation.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public InterceptedContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }
}
