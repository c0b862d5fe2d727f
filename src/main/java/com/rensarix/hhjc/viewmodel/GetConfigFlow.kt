package com.rensarix.hhjc.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.rensarix.hhjc.model.OaidHelper
import com.rensarix.hhjc.model.deviceNo
import com.rensarix.hhjc.model.preferencesDataStore
import com.rensarix.hhjc.model.utils.getDeviceNo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun getConfigFlow(context: Context) = flow<String> {
        // A cached id skips the SDK lookup entirely; an empty one (cached before the SDK's callback
        // came) is looked up again.
        context.preferencesDataStore.data.cachedOaid().first()?.takeIf { it.isNotEmpty() }?.also { cached ->
            deviceNo = cached
        } ?: kotlin.run {
            // Without a cached id, ask the OAID SDK and fall back to a locally derived id
            OaidHelper("msaoaidsec", "com.rensarix.hhjc.cert.pem") { oaidOrVaid ->
                if (!oaidOrVaid.isNullOrEmpty()) {
                    deviceNo = oaidOrVaid
                } else {
                    deviceNo = getDeviceNo(context)
                }
            }.also { oaidHelper ->
                if (oaidHelper.isArchSupport) {
                    // The result arrives through the callback, which may run after the write
                    // below.
                    oaidHelper.getDeviceIds(context)
                } else {
                    deviceNo = getDeviceNo(context)
                }
            }
        }
        // A null deviceNo is stored as an empty string, which later reads do not take as cached.
        context.preferencesDataStore.edit {
            it[stringPreferencesKey("cache_oaid")] = deviceNo ?: ""
        }
        // The emitted value carries nothing; it only signals that setup finished.
        emit("")
    }
