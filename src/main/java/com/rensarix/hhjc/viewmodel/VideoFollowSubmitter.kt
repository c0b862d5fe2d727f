/*
 * Hands transformed pages to the adapter, and submitData suspends until newer PagingData replaces
 * them.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter

internal val videoFollowSubmitter: suspend (VideoFollowAdapter, PagingData<AdapterItem>) -> Unit
    get() = { adapter, pagingData ->
        adapter.submitData(pagingData)
    }
