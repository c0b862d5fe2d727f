/*
 * Sets the global channel for each upstream value, which is itself ignored, and signals downstream
 * only after channel is set.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.channel
import com.rensarix.hhjc.model.getMetaData
import kotlinx.coroutines.flow.FlowCollector

// 读取渠道号：有渠道号时初始化巨量引擎，否则取清单中的 publish_channel
class GetConfigChannelCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: MainViewModel,
    private val context: Context
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        channel = viewModel.juliangHelper.getChannel(context)
        if (channel != null && channel != "") {
            // The cast is needed because channel is a mutable top-level property, which Kotlin
            // cannot smart-cast after the null check.
            viewModel.juliangHelper.initJuliang(context, channel as String)
        } else {
            channel = getMetaData(context, "publish_channel")
        }
        downstream.emit(Unit)
    }
}
