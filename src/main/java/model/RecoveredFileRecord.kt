package model

/**
 * A restored file: its type, when it was restored and where the copy is.
 */
data class RecoveredFileRecord(val type: String, val date: String, val path: String)
