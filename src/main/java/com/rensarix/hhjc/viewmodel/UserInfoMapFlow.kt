/*
 * Collects source through UserInfoMapCollector, so collectors see responses only after the VIP
 * rewrite and the loginData update.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.UserInfoRps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoMapFlow(private val source: Flow<UserInfoRps>) : Flow<UserInfoRps> {

    override suspend fun collect(collector: FlowCollector<UserInfoRps>) {
        source.collect(UserInfoMapCollector(collector))
    }
}
