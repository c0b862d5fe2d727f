/*
 * Records in the preferences DataStore that the launcher agreement was accepted.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.rensarix.hhjc.model.preferencesDataStore

internal suspend fun saveLauncherAgree(context: Context) {
    // edit suspends until the true flag is written.
    context.preferencesDataStore.edit { preferences ->
        preferences[booleanPreferencesKey("launcher_agree")] = true
    }
}
