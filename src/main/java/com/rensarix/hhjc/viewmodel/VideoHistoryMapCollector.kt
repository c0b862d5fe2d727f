/*
 * Converts each page snapshot of videos into adapter items and passes the result to the wrapped
 * collector. Every video becomes a data item numbered from the adapter's historyId counter, and a
 * single placeholder is added when the snapshot holds nothing.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoHistoryAdapter

import kotlinx.coroutines.flow.FlowCollector

class VideoHistoryMapCollector(
    private val collector: FlowCollector<PagingData<AdapterItem>>,
    private val adapter: VideoHistoryAdapter
) : FlowCollector<PagingData<Video>> {
    override suspend fun emit(value: PagingData<Video>) {
        // The counter lives on the adapter and is never reset here, so ids keep rising across
        // snapshots instead of restarting at each emit.
        val data = value.map { video ->
            AdapterItem(AdapterItem.VIEW_TYPE_DATA, adapter.historyId++, video)
        }.insertSeparators { before, after ->
            // An empty list gets a single placeholder item
            if (before == null && after == null) {
                // The placeholder has a fixed id and carries no video.
                AdapterItem(AdapterItem.VIEW_TYPE_NO_DATA, -100, null)
            } else {
                null
            }
        }
        collector.emit(data)
    }
}
