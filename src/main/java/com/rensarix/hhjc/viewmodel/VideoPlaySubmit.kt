/*
 * Hands each adapter-item snapshot for the play screen to its paging adapter; as a suspend
 * function type, it can be passed as a collection callback.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

class VideoPlaySubmit(private val adapter: VideoPlayPagingAdapter) :
    suspend (PagingData<AdapterItem>) -> Unit {
    override suspend fun invoke(data: PagingData<AdapterItem>) {
        adapter.submitData(data)
    }
}
