package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem

/**
 * The drama title row follows the viewType -2 placeholder, so it depends on the previous pass.
 */
internal val videoFollowDramaHeader: suspend (AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { before, _ ->
        if (before?.viewType == -2) {
            AdapterItem(
                viewType = -1,
                itemId = -300,
                data = "我的追剧",
            )
        } else {
            null
        }
    }
