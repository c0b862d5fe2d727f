/*
 * Turns the channel stage's Unit signals into config responses by collecting upstream through
 * GetConfigRequestCollector; nothing is requested until collect is called.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.ConfigsRps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 装饰器类 2：请求接口获取配置
class GetConfigRequestFlow(
    private val upstream: Flow<Unit>,
    private val viewModel: MainViewModel,
    private val version: String
) : Flow<ConfigsRps> {
    override suspend fun collect(collector: FlowCollector<ConfigsRps>) {
        upstream.collect(
            GetConfigRequestCollector(collector, viewModel, version)
        )
    }
}
