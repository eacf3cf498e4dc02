/*
 * Turns one stored kind and source object into a zero-argument factory whose result is built on
 * each invoke(). The source must be the type that matches the kind, because every branch casts it
 * before use. Kind 0 goes through a ViewModelProvider, kind 1 through a Room database, and the
 * other branch through the framework open-helper settings.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.framework.DBRefHolder
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.OpenHelper
import java.io.File

/**
 * invoke() switches on kind. With 0 it returns the SavedStateHandlesVM for a ViewModelStoreOwner,
 * with 1 it compiles a query's SQL on its database, and with anything else it builds a
 * SQLiteOpenHelper from a FrameworkSQLiteOpenHelper.
 */
class LazyInitializer: kotlin.jvm.internal.Lambda<Any?>, kotlin.jvm.functions.Function0<Any?> {

    @JvmField val kind: Int
    @JvmField val source: Any?

    constructor(kind: Int, source: Any?) : super(0) {
        // Passes arity 0 to Lambda, matching Function0's no-argument invoke().
        this.kind = kind
        this.source = source
    }

    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                val owner =  source as ViewModelStoreOwner
                val initializers = ArrayList<ViewModelInitializer>()
                // The factory is rebuilt on every call, but ViewModelProvider returns the instance
                // already stored in the owner's ViewModelStore under the key below, so the factory
                // is used only on the first request.
                initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java))
                // The factory holds only a SavedStateHandlesVM initializer, so the class requested
                // below must stay SavedStateHandlesVM.
                val factory = InitializerViewModelFactory(*initializers.toTypedArray())

                ViewModelProvider(
                    owner,
                    factory
                ).get(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                )
            }

            1 -> {
                val query =  source as SharedSQLiteStatement
                val sql = query.createQuery()
                val database = query.database
                // Both checks run before the writable database is opened, so a call from the main
                // thread or from inside a suspending transaction fails before compiling.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.getOpenHelper().getWritableSupportDatabase().compileStatement(sql)
            }

            else -> {
                val factory = source as FrameworkSQLiteOpenHelper

                val helper: SQLiteOpenHelper =
                    if (factory.name != null && factory.useNoBackupDirectory) {
                        val file = File(factory.context.getNoBackupFilesDir(), factory.name)
                        val dbRef = DBRefHolder(8, null)

                        OpenHelper(
                            factory.context,
                            file.absolutePath,
                            dbRef,
                            factory.callback,
                            factory.allowDataLossOnRecovery
                        )
                    } else {
                        val dbRef = DBRefHolder(8, null)
                        OpenHelper(
                            factory.context,
                            factory.name,
                            dbRef,
                            factory.callback,
                            factory.allowDataLossOnRecovery
                        )
                    }
                // The write-ahead logging setting is applied before the helper is returned, so
                // callers get it already configured.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                helper
            }
        }
    }
}
