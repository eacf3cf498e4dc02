// Stand-in for Room's framework open-helper settings: the context, the database name (null: in memory), its
// callback, whether the file goes in the no-backup folder, whether data loss is allowed on recovery, and
// write-ahead logging.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class FrameworkSQLiteOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
    @JvmField val writeAheadLoggingEnabled: Boolean
) {
    /** The database's version and what to do when it is created or upgraded. */
    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SQLiteDatabase)
        abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)
    }
}
