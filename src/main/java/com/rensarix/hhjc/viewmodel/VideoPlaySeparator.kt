/*
 * Decides what goes between neighbouring play items when used with insertSeparators, keyed on the
 * ids that VideoPlayItemMapper assigns.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

class VideoPlaySeparator(private val adapter: VideoPlayPagingAdapter) :
    suspend (AdapterItem?, AdapterItem?) -> AdapterItem? {
    override suspend fun invoke(before: AdapterItem?, after: AdapterItem?): AdapterItem? {
        // Inserts an extra item after every drawAdPosition-th item
        return if (before != null && (before.id % adapter.drawAdPosition == 0)) {
            AdapterItem(AdapterItem.VIEW_TYPE_AD, -before.id, null)
        } else {
            null
        }
    }
}
