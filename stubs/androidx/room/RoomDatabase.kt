// Stand-in for Room's RoomDatabase: assertNotMainThread() and assertNotSuspendingTransaction() are its checks
// before a statement is compiled (not on the main thread unless allowed; not on a thread that a suspending
// transaction marked, unless in a transaction); getOpenHelper() is its open helper.
package androidx.room

import android.os.Looper
import androidx.sqlite.db.framework.OpenHelper

class RoomDatabase(private val helper: OpenHelper, private val allowMainThreadQueries: Boolean) {
    @JvmField val suspendingTransactionId = ThreadLocal<Int>()

    fun assertNotMainThread() {
        check(allowMainThreadQueries || Looper.getMainLooper()?.thread !== Thread.currentThread()) {
            "Cannot access database on the main thread"
        }
    }

    fun assertNotSuspendingTransaction() {
        check(suspendingTransactionId.get() == null || helper.getWritableSupportDatabase().db.inTransaction()) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction"
        }
    }

    fun getOpenHelper(): OpenHelper = helper
}
