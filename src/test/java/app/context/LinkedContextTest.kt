/*
 * Tests LinkedContext, a CoroutineContext built as an element plus the context it wraps. The tests
 * cover lookup by key, size, text, order-free equality and minusKey.
 */
package app.context

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class LinkedContextTest {
    private val name = CoroutineName("n")
    private val unconfined = Dispatchers.Unconfined
    /**
     * Three elements: name outermost, NonCancellable innermost.
     */
    private val context = LinkedContext(name, LinkedContext(unconfined, NonCancellable))

    @Test
    fun readsFoldsAndComparesItsElements() {
        assertSame(name, context[CoroutineName])
        // NonCancellable answers the Job key.
        assertSame(NonCancellable, context[Job])
        assertNull(context[CoroutineExceptionHandler])
        assertEquals(3, context.size())
        // The text lists the innermost element first.
        assertEquals("[NonCancellable, Dispatchers.Unconfined, CoroutineName(n)]", context.toString())
        val reordered = LinkedContext(NonCancellable, LinkedContext(name, unconfined))
        // The same elements nested in another order compare equal, with equal hashes.
        assertEquals(reordered, context)
        assertEquals(reordered.hashCode(), context.hashCode())
        assertNotEquals(LinkedContext(name, unconfined), context)
    }

    @Test
    fun minusKeyOfTheNewestDropsOnlyTheNewestMatch() {
        val older = LinkedContext(unconfined, CoroutineName("old"))
        // older still holds a CoroutineName, yet only the outer one goes and older itself comes
        // back.
        assertSame(older, LinkedContext(name, older).minusKey(CoroutineName))
    }

    @Test
    fun minusKeyOfAMissingKeyReturnsTheSameContext() {
        assertSame(context, context.minusKey(CoroutineExceptionHandler))
    }

    @Test
    fun minusKeyOfAnOlderElementRelinksTheRest() {
        // Dropping the middle element links the other two anew.
        assertEquals(LinkedContext(name, NonCancellable), context.minusKey(ContinuationInterceptor))
        // When one element is left, it is returned by itself.
        assertSame(name, LinkedContext(name, unconfined).minusKey(ContinuationInterceptor))
    }
}
