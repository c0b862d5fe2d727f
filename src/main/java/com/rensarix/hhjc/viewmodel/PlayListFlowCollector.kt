package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData
import androidx.paging.map

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video

import kotlinx.coroutines.flow.FlowCollector

class PlayListFlowCollector(
    private val collector: FlowCollector<PagingData<AdapterItem>>,
    private val videoId: Int,
    private val isCollect: Int,
) : FlowCollector<PagingData<AdapterItem>> {
    override suspend fun emit(value: PagingData<AdapterItem>) {
        collector.emit(
            value.map {
                // A data item holds a Video; update its collect state in place
                if (it.viewType == AdapterItem.VIEW_TYPE_DATA) {
                    // A data item whose data is not a Video throws ClassCastException here.
                    val videoItem = it.data as Video
                    if (videoItem.video_id == videoId) {
                        // This mutates the shared Video object, so earlier references to it see
                        // the new value too.
                        videoItem.is_collect = isCollect
                    }
                }
                // Items are returned as they are, keeping the item count and order unchanged.
                it
            }
        )
    }
}
