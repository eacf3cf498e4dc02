package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * a() switches on l. With 0 it returns the o0_2 for a u0_2 owner, with 1 it runs a query's SQL on
 * its database, and with anything else it builds a SQLiteOpenHelper from a q1.g_2.
 */
class m0_2: kotlin.jvm.internal.Lambda<Any?>, kotlin.jvm.functions.Function0<Any?> {

    @JvmField val l: Int
    @JvmField val m: Any?

    constructor(kind: Int, source: Any?) : super(0) {
        l = kind
        m = source
    }

    override fun invoke(): Any? {
        val kind = l
        val source = m
        return when(kind) {
            0 -> {
                val owner =  source as u0_2
                val initializers = ArrayList<z0.f_2>()
                initializers.add(z0.f_2(o0_2::class.java))
                // The factory holds only an o0_2 initializer, so the class requested below must
                // stay o0_2.
                val factory = z0.c_2(*initializers.toTypedArray())

                e.g_2(
                    owner,
                    factory
                ).s(
                    o0_2::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                ) as o0_2
            }

            1 -> {
                val query =  source as h.d_2
                val sql = query.m()
                val database = query.a as l1.x_2
                database.a()
                database.b()
                database.f().B().i(sql)
            }

            else -> {
                val factory = source as q1.g_2

                val helper: SQLiteOpenHelper =
                    if (factory.l != null && factory.n) {
                        val file = File(factory.k.getNoBackupFilesDir(), factory.l)
                        val configuration = t2.c_2(8, null)

                        q1.f_2(
                            factory.k,
                            file.absolutePath,
                            configuration,
                            factory.m,
                            factory.o
                        )
                    } else {
                        val configuration = t2.c_2(8, null)
                        q1.f_2(
                            factory.k,
                            factory.l,
                            configuration,
                            factory.m,
                            factory.o
                        )
                    }
                // Write-ahead logging is applied the same way whichever branch built the helper.
                helper.setWriteAheadLoggingEnabled(factory.q)
                helper
            }
        }
    }
}
