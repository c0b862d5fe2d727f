/*
 * Wraps a paged play-list flow so that each PagingData passes through PlayListFlowCollector, which
 * sets is_collect on the Video whose id matches videoId.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayListFlow(
    private val flow: Flow<PagingData<AdapterItem>>,
    private val videoId: Int,
    private val isCollect: Int,
) : Flow<PagingData<AdapterItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<AdapterItem>>) = flow.collect(
        PlayListFlowCollector(collector, videoId, isCollect)
    )
}
