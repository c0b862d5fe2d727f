/*
 * Collects source through UserInfoLoginCollector, so each successful response stores loginData
 * before it reaches the caller's collector.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.response.UserInfoRps
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoLoginFlow(
    private val source: Flow<UserInfoRps>,
    private val model: MainViewModel,
    private val context: Context
) :
    Flow<UserInfoRps> {

    /**
     * Each collect call starts a new collection of source with its own wrapper.
     */
    override suspend fun collect(collector: FlowCollector<UserInfoRps>) {
        source.collect(UserInfoLoginCollector(collector, model, context))
    }
}
