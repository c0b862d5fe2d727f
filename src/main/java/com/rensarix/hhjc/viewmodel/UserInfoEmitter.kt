/*
 * Emits into this collector the user-info response the model's httpHelper returns.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.UserInfoRps
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UserInfoRps>.emitUserInfo(model: MainViewModel) {
    emit(model.httpHelper.userInfo())
}
