/*
 * Wraps an upstream flow of video page snapshots so that each collection runs through
 * VideoHistoryMapCollector, which hands the downstream collector adapter items instead of raw
 * videos.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoHistoryAdapter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoHistoryMappedFlow(
    private val upstream: Flow<PagingData<Video>>,
    private val adapter: VideoHistoryAdapter
) : Flow<PagingData<AdapterItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<AdapterItem>>) {
        upstream.collect(VideoHistoryMapCollector(collector, adapter))
    }
}
