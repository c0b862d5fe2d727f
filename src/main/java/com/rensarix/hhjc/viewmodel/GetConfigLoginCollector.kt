/*
 * Refreshes the global loginData before passing each config response on unchanged, so the result
 * handler further down sees the login user read for that same response.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.ConfigsRps
import kotlinx.coroutines.flow.FlowCollector

class GetConfigLoginCollector(
    private val downstream: FlowCollector<ConfigsRps>,
    private val viewModel: MainViewModel,
    private val context: Context
) : FlowCollector<ConfigsRps> {

    override suspend fun emit(value: ConfigsRps) {
        loginData = viewModel.userStoreHelper.getLoginUser(context)
        downstream.emit(value)
    }
}
