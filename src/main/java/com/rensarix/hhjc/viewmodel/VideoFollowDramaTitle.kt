package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem

/**
 * The drama title row follows the VIEW_TYPE_HEADER placeholder, so it depends on the previous pass.
 */
internal val videoFollowDramaTitle: suspend (AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { before, _ ->
        if (before?.viewType == AdapterItem.VIEW_TYPE_HEADER) {
            // A fixed itemId gives this title the same id on every refresh.
            AdapterItem(
                viewType = AdapterItem.VIEW_TYPE_TITLE,
                itemId = -300,
                data = "我的追剧",
            )
        } else {
            null
        }
    }
