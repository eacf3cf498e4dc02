package app.pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedPoolTest {
    private val a = Any()
    private val b = Any()

    @Test
    fun pollHandsBackTheNewestThenNull() {
        val pool = SynchronizedPool(2)
        assertTrue(pool.offer(a))
        assertTrue(pool.offer(b))
        assertSame(b, pool.poll())
        assertSame(a, pool.poll())
        assertNull(pool.poll())
    }

    @Test
    fun offerToAFullPoolIsRefused() {
        val pool = SynchronizedPool(1)
        pool.offer(a)
        assertFalse(pool.offer(b))
        assertSame(a, pool.poll())
    }

    @Test(expected = IllegalStateException::class)
    fun offerOfAPooledObjectThrows() {
        val pool = SynchronizedPool(2)
        pool.offer(a)
        pool.offer(a)
    }
}
