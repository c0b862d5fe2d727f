package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem

/**
 * Adds the no-data row only when nothing follows the drama title, meaning the list ends there.
 */
internal val videoFollowNoDataItem: suspend (AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { before, after ->
        if (before?.data == "我的追剧" && after == null) {
            // The title is matched by its text, so this check must change together with the drama
            // title string.
            AdapterItem(
                viewType = AdapterItem.VIEW_TYPE_NO_DATA,
                itemId = -500,
                data = null,
            )
        } else {
            null
        }
    }
