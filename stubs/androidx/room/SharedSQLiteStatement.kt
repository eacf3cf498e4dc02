// Stand-in for Room's SharedSQLiteStatement: a query on its database; createQuery() gives its SQL.
package androidx.room

abstract class SharedSQLiteStatement(@JvmField val database: RoomDatabase) {
    abstract fun createQuery(): String
}
