/*
 * Turns a video into a data item whose id comes from the play adapter's itemId counter, which each
 * call post-increments so consecutive videos get consecutive ids.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

class VideoPlayItemMapper(private val adapter: VideoPlayPagingAdapter) :
    suspend (Video) -> AdapterItem {
    override suspend fun invoke(video: Video): AdapterItem {
        return AdapterItem(AdapterItem.VIEW_TYPE_DATA, adapter.itemId++, video)
    }
}
