/*
 * Robolectric tests of LazyInitializer, whose integer kind chooses what invoke() builds from the
 * object it wraps. Kind 0 gives a SavedStateHandlesVM for a ViewModelStoreOwner. Kind 1 gives the
 * compiled statement of a SharedSQLiteStatement. Kind 2 gives the SQLiteOpenHelper of a
 * FrameworkSQLiteOpenHelper. The shared callback makes table t at schema version 1, so every
 * database opened here has a table to write to.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.DBRefHolder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.OpenHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LazyInitializerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val callback = object : FrameworkSQLiteOpenHelper.Callback(1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE t(v TEXT)")
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Test fun kind0GivesTheOwnersViewModelOnEveryCall() {
        val owner = object : ViewModelStoreOwner { override val store = HashMap<String, Any>() }
        val model = LazyInitializer(0, owner).invoke()
        assertTrue(model is SavedStateHandlesVM)
        // A second initializer on the same owner returns the very same model.
        assertSame(model, LazyInitializer(0, owner).invoke())
    }

    @Test fun kind1CompilesTheQueryOnItsDatabase() {
        val helper = OpenHelper(context, null, DBRefHolder(8, null), callback, false)
        val query = object : SharedSQLiteStatement(RoomDatabase(helper, true)) {
            override fun createQuery() = "INSERT INTO t(v) VALUES ('a')"
        }
        val statement = LazyInitializer(1, query).invoke() as SQLiteStatement
        // First row of a fresh table, so row id 1.
        assertEquals(1L, statement.executeInsert())
        // Counted through the helper's own database, so the statement ran on it.
        assertEquals(1L, helper.readableDatabase.compileStatement("SELECT count(*) FROM t").simpleQueryForLong())
    }

    @Test fun kind2OpensInTheNoBackupFolderWithWriteAheadLogging() {
        val helper = LazyInitializer(2, FrameworkSQLiteOpenHelper(context, "app.db", callback, true, false, true)).invoke() as SQLiteOpenHelper
        val db = helper.writableDatabase
        // The file sits under noBackupFilesDir.
        assertEquals(File(context.noBackupFilesDir, "app.db").path, db.path)
        assertTrue(db.isWriteAheadLoggingEnabled)
        // Works only if onCreate made table t when the database opened.
        db.execSQL("INSERT INTO t(v) VALUES ('a')")
    }
}
