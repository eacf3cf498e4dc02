// Stand-in for Room's framework open-helper settings: k context, l database name (null: in memory), m callback,
// n put the file in the no-backup folder, o allow data loss on recovery, q write-ahead logging.
package q1

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class g_2(
    @JvmField val k: Context,
    @JvmField val l: String?,
    @JvmField val m: Callback,
    @JvmField val n: Boolean,
    @JvmField val o: Boolean,
    @JvmField val q: Boolean
) {
    /** The database's version and what to do when it is created or upgraded. */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }
}
