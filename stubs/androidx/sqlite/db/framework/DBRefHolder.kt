// Stand-in for a small holder class of several kinds; kind 8 is an open helper's reference to its wrapped
// database, empty (null) until the database is first opened.
package androidx.sqlite.db.framework

class DBRefHolder(kind: Int, @JvmField var db: Any?)
