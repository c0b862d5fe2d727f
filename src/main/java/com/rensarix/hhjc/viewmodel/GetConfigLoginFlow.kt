package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.response.ConfigsRps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 装饰器类 3：读取本地保存的登录用户
class GetConfigLoginFlow(
    private val upstream: Flow<ConfigsRps>,
    private val viewModel: MainViewModel,
    private val context: Context
) : Flow<ConfigsRps> {
    /**
     * Wraps the request stage, so the login user is read only after the config request returns.
     */
    override suspend fun collect(collector: FlowCollector<ConfigsRps>) {
        upstream.collect(
            GetConfigLoginCollector(collector, viewModel, context)
        )
    }
}
