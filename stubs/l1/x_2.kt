// Stand-in for Room's RoomDatabase: a() and b() are its checks before a statement is compiled (not on the
// main thread unless allowed; not on a thread that a suspending transaction marked, unless in a transaction);
// f() is its open helper.
package l1

import android.os.Looper

class x_2(private val helper: q1.f_2, private val allowMainThreadQueries: Boolean) {
    @JvmField val suspendingTransactionId = ThreadLocal<Int>()

    fun a() {
        check(allowMainThreadQueries || Looper.getMainLooper()?.thread !== Thread.currentThread()) {
            "Cannot access database on the main thread"
        }
    }

    fun b() {
        check(suspendingTransactionId.get() == null || helper.B().db.inTransaction()) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction"
        }
    }

    fun f(): q1.f_2 = helper
}
