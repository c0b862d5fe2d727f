package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem

/**
 * Adds the -4 row only when nothing follows the drama title, meaning the list ends there.
 */
internal val videoFollowDramaItem: suspend (AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { before, after ->
        if (before?.data == "我的追剧" && after == null) {
            AdapterItem(
                viewType = -4,
                itemId = -500,
                data = null,
            )
        } else {
            null
        }
    }
