package com.rensarix.hhjc.viewmodel

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads every preferences snapshot through LauncherAgreeCollector, which turns each one into a
 * Boolean.
 */
class LauncherAgreeMapFlow(private val source: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LauncherAgreeCollector(collector))
    }
}
