// Stand-in for Room's framework open helper: a real SQLiteOpenHelper that passes creation and upgrades to its
// callback; B() opens the writable database (deleting a file that won't open when data loss is allowed) and
// keeps its wrapper in dbRef while it wraps the same database.
package q1

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement

class f_2(
    private val context: Context,
    name: String?,
    private val dbRef: t2.c_2,
    private val callback: g_2.Callback,
    private val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {

    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(db, oldVersion, newVersion)

    fun B(): Database {
        val db = try {
            writableDatabase
        } catch (e: SQLiteException) {
            val name = databaseName
            if (!allowDataLossOnRecovery || name == null) throw e
            SQLiteDatabase.deleteDatabase(context.getDatabasePath(name))
            writableDatabase
        }
        val held = dbRef.b as Database?
        if (held != null && held.db === db) return held
        return Database(db).also { dbRef.b = it }
    }

    /** The writable database; i(sql) compiles a statement on it. */
    class Database(@JvmField val db: SQLiteDatabase) {
        fun i(sql: String): SQLiteStatement = db.compileStatement(sql)
    }
}
