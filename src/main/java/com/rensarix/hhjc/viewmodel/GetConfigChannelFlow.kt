/*
 * Wraps an upstream String flow so that GetConfigChannelCollector turns each String into one Unit
 * once the channel has been resolved.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 装饰器类 1：处理渠道号
class GetConfigChannelFlow(
    private val upstream: Flow<String>,
    private val viewModel: MainViewModel,
    private val context: Context
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(
            GetConfigChannelCollector(collector, viewModel, context)
        )
    }
}
