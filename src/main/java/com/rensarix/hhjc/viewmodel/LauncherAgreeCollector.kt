/*
 * Maps each DataStore Preferences snapshot to whether the launcher agreement was accepted,
 * emitting false when the launcher_agree key has never been written.
 */
package com.rensarix.hhjc.viewmodel

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class LauncherAgreeCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // 读取是否已同意，未保存时默认为 false
        val isAgreed = value[booleanPreferencesKey("launcher_agree")] ?: false
        downstream.emit(isAgreed)
    }
}
