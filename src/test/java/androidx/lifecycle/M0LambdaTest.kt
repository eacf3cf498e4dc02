package androidx.lifecycle

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class M0LambdaTest {
    private val context = RuntimeEnvironment.getApplication()
    private val callback = object : q1.g_2.Callback(1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE t(v TEXT)")
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Test fun kind0GivesTheOwnersViewModelOnEveryCall() {
        val owner = object : u0_2 { override val store = HashMap<String, Any>() }
        val model = m0_2(0, owner).invoke()
        assertTrue(model is o0_2)
        assertSame(model, m0_2(0, owner).invoke())
    }

    @Test fun kind1CompilesTheQueryOnItsDatabase() {
        val helper = q1.f_2(context, null, t2.c_2(8, null), callback, false)
        val query = object : h.d_2(l1.x_2(helper, true)) {
            override fun m() = "INSERT INTO t(v) VALUES ('a')"
        }
        val statement = m0_2(1, query).invoke() as SQLiteStatement
        assertEquals(1L, statement.executeInsert())
        assertEquals(1L, helper.readableDatabase.compileStatement("SELECT count(*) FROM t").simpleQueryForLong())
    }

    @Test fun kind2OpensInTheNoBackupFolderWithWriteAheadLogging() {
        val helper = m0_2(2, q1.g_2(context, "app.db", callback, true, false, true)).invoke() as SQLiteOpenHelper
        val db = helper.writableDatabase
        assertEquals(File(context.noBackupFilesDir, "app.db").path, db.path)
        assertTrue(db.isWriteAheadLoggingEnabled)
        db.execSQL("INSERT INTO t(v) VALUES ('a')")
    }
}
