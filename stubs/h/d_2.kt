// Stand-in for Room's SharedSQLiteStatement: a query on database a; m() gives its SQL.
package h

abstract class d_2(@JvmField val a: l1.x_2) {
    abstract fun m(): String
}
