/*
 * Hands each adapter-item snapshot to the history adapter; being a suspend function type, it can
 * be passed directly as a collection callback.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoHistoryAdapter

class VideoHistorySubmit(private val adapter: VideoHistoryAdapter) :
    suspend (PagingData<AdapterItem>) -> Unit {
    override suspend fun invoke(data: PagingData<AdapterItem>) {
        adapter.submitData(data)
    }
}
