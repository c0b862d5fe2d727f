/*
 * Wraps a downstream collector so that each successful user-info response first has
 * userStoreHelper store the current loginData. Every response, successful or not, is then
 * forwarded unchanged.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.UserInfoRps
import kotlinx.coroutines.flow.FlowCollector

class UserInfoLoginCollector(
    private val collector: FlowCollector<UserInfoRps>,
    private val model: MainViewModel,
    private val context: Context
) : FlowCollector<UserInfoRps> {

    override suspend fun emit(value: UserInfoRps) {
        if (value.code == BaseRps.SUCCESS) {
            // When loginData is null nothing is stored, but the response is still forwarded.
            loginData?.let {
                model.userStoreHelper.updateLoginUser(context, it)
            }
        }

        collector.emit(value)
    }

}
