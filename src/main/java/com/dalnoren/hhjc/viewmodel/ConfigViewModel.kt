/*
 * Exposes the app configuration as a cold Flow. Each collection calls the config endpoint, stores
 * the result in the shared top-level configRps and emits it. A request exception is printed rather
 * than thrown.
 */
package com.dalnoren.hhjc.viewmodel

import androidx.lifecycle.ViewModel
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.retrofitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigViewModel : ViewModel() {

    private var configFlow: Flow<ConfigsRps>? = null

    fun config(): Flow<ConfigsRps> {
        configFlow?.let {
            return it
        }
        return flow {
            try {
                val map: MutableMap<String, String> = HashMap()
                // This writes the shared configRps. If the call throws, the earlier value stays,
                // and the emit below sends that earlier value before falling back to
                // ConfigsRps(null).
                configRps = retrofitRequest.configApp(map)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emit(configRps ?: ConfigsRps(null))
        }
    }
}
