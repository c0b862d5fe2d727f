/*
 * Sits between an upstream pay-URL flow and the real collector. A not-logged-in response that
 * arrives while loginData is set removes the stored user first, and then the response is forwarded
 * unchanged.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.VipPayUrlRps

import kotlinx.coroutines.flow.FlowCollector

class PayUrlFlowCollector(
    private val collector: FlowCollector<VipPayUrlRps>,
    private val viewModel: MainViewModel,
    private val context: Context,
) : FlowCollector<VipPayUrlRps> {
    override suspend fun emit(value: VipPayUrlRps) {
        // Code 1001 while logged in: drop the stored login user before passing the response on
        if (value.code == BaseRps.NOT_LOGIN && loginData != null) {
            viewModel.userStoreHelper.removeLoginUser(context)
        }
        // Runs on the not-logged-in path too, so callers still see the error code.
        collector.emit(value)
    }
}
