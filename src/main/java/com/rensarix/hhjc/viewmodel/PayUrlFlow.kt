/*
 * Wraps a pay-URL response flow so that each collection passes its values through
 * PayUrlFlowCollector before they reach the caller.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import com.rensarix.hhjc.model.response.VipPayUrlRps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayUrlFlow(
    private val flow: Flow<VipPayUrlRps>,
    private val viewModel: MainViewModel,
    private val context: Context,
) : Flow<VipPayUrlRps> {
    /**
     * Each collect call collects the upstream flow again, with a new wrapper around the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<VipPayUrlRps>) = flow.collect(
        PayUrlFlowCollector(collector, viewModel, context)
    )
}
