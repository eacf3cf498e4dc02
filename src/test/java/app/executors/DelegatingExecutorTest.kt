/*
 * Checks DelegatingExecutor's kinds. Kind 0 posts through a RecordBuilder's handler payload and
 * kind 2 through a Handler. Kind 1 runs on an Executor, with exceptions logged under TaskWrapper
 * instead of thrown.
 */
package app.executors

import android.os.Handler
import android.os.Looper
import app.support.RecordBuilder
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DelegatingExecutorTest {
    @Test
    fun dispatchesByKind() {
        val handler = Handler(Looper.getMainLooper())
        val ran = mutableListOf<String>()
        DelegatingExecutor(0, RecordBuilder().apply { payload = handler }).execute { ran += "record" }
        DelegatingExecutor(2, handler).execute { ran += "handler" }
        // Nothing runs before the main looper is idled; then both run in posting order.
        assertEquals(emptyList<String>(), ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("record", "handler"), ran)

        // The executor runs inline, so an exception let through would fail the test.
        DelegatingExecutor(1, Executor { it.run() }).execute { throw IllegalStateException("boom") }
        assertEquals("boom", ShadowLog.getLogsForTag("TaskWrapper").single().throwable.message)
    }
}
