/*
 * Handles each config response: only one whose code equals BaseRps.SUCCESS is saved to configRps
 * and starts ad initialisation.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.ConfigsRps

// collectLatest 中处理配置结果：成功时保存配置并初始化广告，否则直接回传
class GetConfigResultHandler(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val appName: String
) {
    suspend operator fun invoke(rps: ConfigsRps) {
        if (rps.code == BaseRps.SUCCESS) {
            configRps = rps
            viewModel.djxDpHelper.initGroMoreAD(
                context,
                appName,
                GetConfigInitSdks(viewModel, context, rps)
            )
        } else {
            // On failure, configData gets the response directly; the success branch leaves
            // configData alone and hands rps to GetConfigInitSdks.
            viewModel.configData.value = rps
        }
    }
}
