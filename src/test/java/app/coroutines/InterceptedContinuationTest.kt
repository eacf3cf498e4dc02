/*
 * Tests LambdaBase's release of its intercepted continuation, using Probe, a two-argument suspend
 * lambda whose body always yields "done". Resuming passes that value to completion and releases
 * the intercepted DispatchedContinuation. Release disposes a parent handle only when the reusable
 * slot holds a CancellableContinuation, and in every case here leaves the completed marker.
 */
package app.coroutines

import app.dispatch.DispatchedContinuation
import app.job.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.NonDisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class InterceptedContinuationTest {
    class Probe(completion: Continuation<Any?>?) : LambdaBase(completion), (String, Continuation<Unit>) -> Any? {
        override fun invokeSuspend(result: Result<Any?>): Any? = "done"
        override fun invoke(p1: String, p2: Continuation<Unit>): Any? = null
    }

    private val results = mutableListOf<Any?>()
    private var disposed = 0
    private val completion = object : Continuation<Any?> {
        override val context: CoroutineContext = Dispatchers.Unconfined
        override fun resumeWith(result: Result<Any?>) {
            // Records each value completion receives; a failure result would throw here.
            results += result.getOrThrow()
        }
    }

    private fun interceptedWith(slot: Any) = Probe(completion).apply {
        val dispatched = DispatchedContinuation(Dispatchers.Unconfined, this)
        // The slot decides what release does to the object stored there.
        DispatchedContinuation.REUSABLE_UPDATER.set(dispatched, slot)
        intercepted = dispatched
    }

    // kotlin.coroutines.jvm.internal.CompletedContinuation is internal to Kotlin code: known by its text.
    private fun assertCompleted(probe: Probe) =
        assertEquals("This continuation is already complete", probe.intercepted.toString())

    @Test
    @OptIn(InternalCoroutinesApi::class)
    fun resumeReleasesTheParentHandleOnceAndRendersAsAFunction() {
        // Its lambda bumps disposed; the release is expected to run it once.
        val cancellable = CancellableContinuation { disposed++ }
        val probe = interceptedWith(cancellable)
        probe.resumeWith(Result.success(Unit))
        assertEquals(listOf("done"), results)
        assertEquals(1, disposed)
        // The handle is swapped for NonDisposableHandle.
        assertSame(NonDisposableHandle, CancellableContinuation.PARENT_HANDLE_UPDATER.get(cancellable))
        assertCompleted(probe)
        assertEquals(2, probe.arity)
        assertTrue(probe.toString().startsWith("Continuation at "))
        // With no completion, toString shows the function type, not the Continuation-at form.
        assertEquals("Function2<java.lang.String, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object>", Probe(null).toString())
    }

    @Test
    fun releaseWithoutACancellableOnlyMarksCompletion() {
        val probe = interceptedWith(Any())
        probe.releaseIntercepted()
        // A plain object in the slot: nothing is disposed.
        assertEquals(0, disposed)
        assertCompleted(probe)
        val neverIntercepted = Probe(completion)
        // Release still marks completion when intercepted was never set.
        neverIntercepted.releaseIntercepted()
        assertCompleted(neverIntercepted)
    }
}
