/*
 * Emits into this collector the pay-URL response httpHelper returns for configId.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.VipPayUrlRps
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<VipPayUrlRps>.emitPayUrl(model: MainViewModel, configId: Int) {
    emit(model.httpHelper.vipPayUrl(configId))
}
