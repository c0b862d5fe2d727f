/*
 * Rewrites a successful user-info response before forwarding it. Either its code is changed in
 * place, or its VIP fields are copied onto loginData's user. Every response, changed or not, is
 * then emitted downstream.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.UserInfoRps
import kotlinx.coroutines.flow.FlowCollector

class UserInfoMapCollector(private val collector: FlowCollector<UserInfoRps>) :
    FlowCollector<UserInfoRps> {

    override suspend fun emit(value: UserInfoRps) {
        if (value.code == BaseRps.SUCCESS) {
            val data = value.data
            // A non-VIP user is reported as code 0; otherwise the cached login user takes the fresh VIP state
            if (data != null && data.vip_type == 0) {
                value.code = 0
            } else {
                // This branch also runs when data is null. It resets the cached user to vip_type 0
                // and an empty vip_end. With vip_type 2, the user gets 2.
                loginData?.let { loginData ->
                    loginData.user?.let { loginUser ->
                        loginUser.vip_type = data?.vip_type ?: 0
                        loginUser.vip_end = data?.vip_end ?: ""
                    }
                }
            }
        }

        collector.emit(value)
    }
}
