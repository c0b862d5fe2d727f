/*
 * Sends one config request per Unit signal and forwards the response; emit suspends meanwhile, so
 * signals are processed one at a time.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.ConfigsRps
import kotlinx.coroutines.flow.FlowCollector

// 请求配置接口并把结果发给下游
class GetConfigRequestCollector(
    private val downstream: FlowCollector<ConfigsRps>,
    private val viewModel: MainViewModel,
    private val version: String
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(viewModel.httpHelper.getConfig(version))
    }
}
