/*
 * Wraps a flow of video pages so that collecting it yields pages of adapter rows.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoFollowMapFlow(
    private val flow: Flow<PagingData<Video>>,
    private val adapter: VideoFollowAdapter,
) : Flow<PagingData<AdapterItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<AdapterItem>>) {
        // Each collection binds a fresh converting collector to the caller's collector, so
        // conversion runs in the caller's coroutine.
        flow.collect(VideoFollowMapCollector(collector, adapter))
    }
}
