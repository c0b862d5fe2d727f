/*
 * Loads the app config: each String from getConfigFlow passes through the channel, request and
 * login stages, in that order, before GetConfigResultHandler gets the response.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.response.ConfigsRps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

//获取配置
class GetConfigAction(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val version: String,
    private val appName: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val baseFlow = getConfigFlow(context)
        val channelFlow = GetConfigChannelFlow(baseFlow, viewModel, context)
        val requestFlow = GetConfigRequestFlow(channelFlow, viewModel, version)
        val loginFlow = GetConfigLoginFlow(requestFlow, viewModel, context)

        // flowOn moves every upstream stage to IO, while the handler stays in the caller's
        // context; collectLatest cancels an unfinished handler when a newer config arrives.
        loginFlow
            .flowOn(Dispatchers.IO)
            .collectLatest(
                GetConfigResultHandler(viewModel, context, appName)::invoke
            )
    }
}
