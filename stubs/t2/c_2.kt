// Stand-in for a small holder class of several kinds; kind 8 is an open helper's reference to its wrapped
// database, empty (null) until the database is first opened.
package t2

class c_2(kind: Int, @JvmField var b: Any?)
