/*
 * Base for suspending-function state machines that keep the interceptor-wrapped form of themselves
 * and release it when done. The context is fixed at construction and, by default, taken from the
 * completion continuation; getContext throws if it is null. releaseIntercepted waits until the
 * dispatched wrapper's reusable slot is no longer in the claimed state. It then disposes the
 * parent handle of any cancellable continuation parked there, and finally stores the completed
 * sentinel in intercepted.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import app.dispatch.DispatchMarkers;
import app.dispatch.DispatchedContinuation;
import kotlin.jvm.internal.Intrinsics;
import app.job.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class InterceptedContinuation extends BaseContinuationImpl {
    public final CoroutineContext context;
    /**
     * Interceptor-wrapped form of this continuation, transient so it is not serialized.
     * releaseIntercepted treats null or this as nothing to release, and otherwise expects a
     * DispatchedContinuation.
     */
    public transient Continuation intercepted;

    public InterceptedContinuation(Continuation continuation) {
        // Inherits the completion's context. A null completion gives a null context, which
        // getContext rejects.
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
        if (continuation != null && continuation != this) {
            CoroutineContext coroutineContext = this.context;
            Intrinsics.checkNotNull(coroutineContext);
            Element element = coroutineContext.get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            // The cast assumes the wrapper is a DispatchedContinuation; any other Continuation
            // type throws ClassCastException here.
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            AtomicReferenceFieldUpdater updater;
            // Wait until the reusable slot is no longer claimed.
            do {
                updater = DispatchedContinuation.REUSABLE_UPDATER;
            } while (updater.get(dispatched) == DispatchMarkers.REUSABLE_CLAIMED);
            // Read again after the wait. Only a CancellableContinuation parked in the slot has a
            // parent handle to release; any other value leaves nothing to do.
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
                    handle.dispose();
                    // Replacing the disposed handle with the non-disposable instance means a later
                    // release calls dispose on a no-op handle instead of the real one.
                    parentUpdater.set(cancellable, NonDisposableHandle.INSTANCE);
                }
            }
        }
        // Set even when nothing was intercepted, recording that this continuation has released its
        // wrapper.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * The context may differ from the completion's. A null here only surfaces when getContext or
     * releaseIntercepted reads it.
     */
    public InterceptedContinuation(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation);
        this.context = coroutineContext;
    }
}
