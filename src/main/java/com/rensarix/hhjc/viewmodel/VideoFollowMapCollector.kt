/*
 * Converts each page of videos into adapter rows. First every video becomes a data row. Four
 * separator passes then add the history title, the header placeholder, the drama title and, when
 * the list is empty, a no-data row. Each pass sees the rows added by the passes before it, so
 * later generators can key on an earlier row's text or view type. The finished PagingData goes
 * straight to the downstream collector.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * The adapter holds the id counter and header id that the mapping and header steps read.
 */
class VideoFollowMapCollector(
    private val collector: FlowCollector<PagingData<AdapterItem>>,
    private val adapter: VideoFollowAdapter,
) : FlowCollector<PagingData<Video>> {
    override suspend fun emit(value: PagingData<Video>) {
        // The order of the passes matters. With videos A and B, the result is: history title,
        // placeholder, drama title, A, B. With no videos, a no-data row ends the list.
        val pagingData = value
            .map { item -> videoFollowItemMapper(item, adapter) }
            .insertSeparators(
                generator = { before: AdapterItem?, after: AdapterItem? ->
                    videoFollowHistoryTitle(before, after)
                },
            )
            .insertSeparators(
                generator = { before: AdapterItem?, after: AdapterItem? ->
                    videoFollowHistoryRow(adapter, before, after)
                },
            )
            .insertSeparators(
                generator = { before: AdapterItem?, after: AdapterItem? ->
                    videoFollowDramaTitle(before, after)
                },
            )
            .insertSeparators(
                generator = { before: AdapterItem?, after: AdapterItem? ->
                    videoFollowNoDataItem(before, after)
                },
            )

        // Emits one transformed PagingData for each incoming one, keeping upstream and downstream
        // in step.
        collector.emit(pagingData)
    }
}
