/*
 * Checks that a SynchronizedPool built with 2 hands back the object offered last first, then the
 * earlier one, then null.
 */
package app.pool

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
}
