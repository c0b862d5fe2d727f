package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集上游分页流，并通过 [VideoPlayMapCollector] 转换后交给下游。
 */
class VideoPlayMapFlow(
    private val sourceFlow: Flow<PagingData<Video>>,
    private val adapter: VideoPlayPagingAdapter,
) : Flow<PagingData<AdapterItem>> {

    /**
     * The wrapper adds no state: every collect starts a fresh collection of sourceFlow with a new
     * VideoPlayMapCollector around the caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<AdapterItem>>) {
        // Every collection gets a new VideoPlayMapCollector, but all of them share the same
        // adapter instance.
        sourceFlow.collect(VideoPlayMapCollector(collector, adapter))
    }
}
