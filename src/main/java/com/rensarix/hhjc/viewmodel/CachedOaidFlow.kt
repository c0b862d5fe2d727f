/*
 * Maps each emitted preferences snapshot to the string stored under cache_oaid.
 */
package com.rensarix.hhjc.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A snapshot without that key maps to null.
 */
internal fun Flow<Preferences>.cachedOaid() = map { preferences ->
        preferences[stringPreferencesKey("cache_oaid")]
    }
