/*
 * Robolectric tests of DbQueryCallback, whose kind picks one database step. Kind 2 lists the
 * transport contexts that have events, and kinds 0 and 4 read the first long of a cursor. Kinds 7,
 * 8 and 9 work on a blob cursor, and kinds 3 and 5 turn a failure into SyncTimeoutException.
 * onResult logs a failed Result. Each test gets a fresh in-memory database with a
 * transport_contexts and an events table.
 */
package app.media

import android.database.sqlite.SQLiteDatabase
import app.priority.PriorityMapping
import app.results.Result
import app.store.EventStore
import app.sync.SyncTimeoutException
import app.transport.TransportContext
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DbQueryCallbackTest {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, payload BLOB)")
    }

    @After
    fun close() = db.close()

    @Test
    fun listsContextsWithEventsOnceEach() {
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL), (3, 'fcm', 1, NULL)")
        // cct has two events, fcm one, idle none.
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (3)")
        @Suppress("UNCHECKED_CAST")
        val contexts = (DbQueryCallback(2).apply(db) as List<TransportContext>).sortedBy { it.backendName }
        // idle is left out, and cct is listed once despite two events.
        assertEquals(listOf("cct", "fcm"), contexts.map { it.backendName })
        // Stored priority 2 comes back as HIGHEST, 1 as VERY_LOW.
        assertEquals(listOf(PriorityMapping.HIGHEST, PriorityMapping.VERY_LOW), contexts.map { it.priority })
        // Non-null extras text becomes bytes; the NULL extras of fcm stay null.
        assertArrayEquals(byteArrayOf(1, 2), contexts[0].extras)
        assertNull(contexts[1].extras)
    }

    @Test
    fun nullBackendNameFailsTheWholeList() {
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 0, NULL), (2, NULL, 0, NULL)")
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (2)")
        // One unnamed context with events fails the whole call, not just its entry.
        assertThrows(NullPointerException::class.java) { DbQueryCallback(2).apply(db) }
    }

    @Test
    fun firstLongIsZeroOrNullWithoutRows() {
        fun first(kind: Int) = EventStore.tryWithCursor(db.rawQuery("SELECT _id FROM events", null), DbQueryCallback(kind))
        // No rows: kind 4 gives 0, kind 0 gives null.
        assertEquals(0L, first(4))
        assertNull(first(0))
        db.execSQL("INSERT INTO events (_id) VALUES (7)")
        // With a row, both give its _id, 7.
        assertEquals(7L, first(4))
        assertEquals(7L, first(0))
    }

    @Test
    fun blobsOfAllRowsAreJoinedInOrder() {
        // Inserted out of order; ORDER BY _id makes row 1 come first.
        db.execSQL("INSERT INTO events (_id, payload) VALUES (2, x'0405060708'), (1, x'010203')")
        db.rawQuery("SELECT payload FROM events ORDER BY _id", null).use { cursor ->
            assertEquals(true, DbQueryCallback(7).apply(cursor))
            // Blobs join in cursor order: 1, 2, 3 then 4 to 8.
            assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), DbQueryCallback(9).apply(cursor) as ByteArray)
            // On the same cursor after the join, kind 8 gives false.
            assertEquals(false, DbQueryCallback(8).apply(cursor))
        }
    }

    @Test
    fun timeoutsKeepTheirMessageAndCause() {
        val cause = IllegalStateException("busy")
        for ((kind, message) in mapOf(3 to "Timed out while trying to open db.", 5 to "Timed out while trying to acquire the lock.")) {
            // Each kind wraps the cause with its own fixed message.
            val e = assertThrows(SyncTimeoutException::class.java) { DbQueryCallback(kind).apply(cause) }
            assertEquals(message, e.message)
            assertSame(cause, e.cause)
        }
    }

    @Test
    fun onResultLogsTheResult() {
        DbQueryCallback(0).onResult(Result(null, IOException("disk full")))
        // The error's message appears in the log entry under the tag "Error: ".
        assertTrue(ShadowLog.getLogsForTag("Error: ").single().msg.contains("disk full"))
    }
}
