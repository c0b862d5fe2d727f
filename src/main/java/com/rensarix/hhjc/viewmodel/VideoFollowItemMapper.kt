/*
 * Turns each video into a data row with an id taken from the adapter.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter

/**
 * The counter is read and then incremented on the adapter, so ids continue from wherever that
 * shared counter stands.
 */
internal val videoFollowItemMapper: suspend (Video, VideoFollowAdapter) -> AdapterItem
    get() = { video, adapter ->
        AdapterItem(
            viewType = AdapterItem.VIEW_TYPE_DATA,
            itemId = adapter.followId.also { adapter.followId += 1 },
            data = video,
        )
    }
