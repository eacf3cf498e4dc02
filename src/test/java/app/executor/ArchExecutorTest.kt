/*
 * Checks that ArchExecutor is one shared instance and that defaultConfig runs disk work on four
 * concurrent pool threads named arch_disk_io_. It also checks that postToMainThread waits for the
 * main looper.
 */
package app.executor

import android.os.Looper.getMainLooper
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArchExecutorTest {
    @Test
    fun diskWorkRunsOnFourPoolThreadsAndMainWorkOnTheLooper() {
        val arch = ArchExecutor.getInstance()
        assertSame(arch, ArchExecutor.getInstance())
        // Four tasks meet at a barrier: only four threads at once let them all through.
        val barrier = CyclicBarrier(4)
        // Synchronized because the four tasks add at the same moment.
        val names = Collections.synchronizedSet(HashSet<String>())
        val done = CountDownLatch(4)
        repeat(4) {
            ArchExecutor.defaultConfig.execute {
                barrier.await(5, SECONDS)
                // Only pool threads are counted, so a task run on main would leave names short.
                if (!arch.taskExecutor.isMainThread) names.add(Thread.currentThread().name)
                done.countDown()
            }
        }
        assertTrue(done.await(5, SECONDS))
        assertEquals(4, names.size)
        assertTrue(names.all { it.startsWith("arch_disk_io_") })

        var onMain = false
        arch.postToMainThread { onMain = arch.taskExecutor.isMainThread }
        // Posted, not run inline: the flag flips only when the looper is idled.
        assertFalse(onMain)
        shadowOf(getMainLooper()).idle()
        assertTrue(onMain)
    }
}
