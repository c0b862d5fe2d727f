/*
 * Hands each page snapshot of raw videos straight to the list adapter, with no mapping to adapter
 * items in between.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoListAdapter

class VideoListSubmit(private val adapter: VideoListAdapter) :
    suspend (PagingData<Video>) -> Unit {
    override suspend fun invoke(data: PagingData<Video>) {
        adapter.submitData(data)
    }
}
