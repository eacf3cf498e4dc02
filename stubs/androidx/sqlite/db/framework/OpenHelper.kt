// Stand-in for Room's framework open helper: a real SQLiteOpenHelper that passes creation and upgrades to its
// callback; getWritableSupportDatabase() opens the writable database (deleting a file that won't open when data
// loss is allowed) and keeps its wrapper in dbRef while it wraps the same database.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement

class OpenHelper(
    private val context: Context,
    name: String?,
    private val dbRef: DBRefHolder,
    private val callback: FrameworkSQLiteOpenHelper.Callback,
    private val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    fun getWritableSupportDatabase(): Database {
        val db = try {
            writableDatabase
        } catch (e: SQLiteException) {
            val name = databaseName
            if (!allowDataLossOnRecovery || name == null) throw e
            SQLiteDatabase.deleteDatabase(context.getDatabasePath(name))
            writableDatabase
        }
        val held = dbRef.db as Database?
        if (held != null && held.db === db) return held
        return Database(db).also { dbRef.db = it }
    }

    /** The writable database; compileStatement(sql) compiles a statement on it. */
    class Database(@JvmField val db: SQLiteDatabase) {
        fun compileStatement(sql: String): SQLiteStatement = db.compileStatement(sql)
    }
}
