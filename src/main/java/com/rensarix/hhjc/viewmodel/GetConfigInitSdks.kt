/*
 * Callable that starts both SDK initialisations with no-op callbacks, then publishes the fetched
 * configs to configData.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.response.ConfigsRps

internal class GetConfigInitSdks(
        private val model:MainViewModel,
        private val context: Context,
        private val configs: ConfigsRps,
) : () -> Unit {
    override fun invoke() {
        model.djxDpHelper.initDJX(context, GetConfigInitDjx)
        model.djxDpHelper.initDp(context, GetConfigInitDp)
        // Posted only after both init calls have returned.
        model.configData.postValue(configs)
    }
}
