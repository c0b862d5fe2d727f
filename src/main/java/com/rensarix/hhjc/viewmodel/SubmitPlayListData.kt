/*
 * Feeds paged play-list data to the adapter; submitData keeps suspending until newer data replaces
 * it.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

internal suspend fun submitPlayListData(adapter: VideoPlayPagingAdapter, data: PagingData<AdapterItem>) {
    adapter.submitData(data)
}
