package com.app.photorecovery.data

import com.google.gson.reflect.TypeToken
import model.RecoveredFileRecord

/**
 * The stored list of restored files.
 */
class savedFiles : TypeToken<ArrayList<RecoveredFileRecord>>()
