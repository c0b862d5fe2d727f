/*
 * Generates the history title in front of the first item, since before is null only at the top of
 * the list.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem

internal val videoFollowHistoryTitle: suspend (AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { before, _ ->
        if (before == null) {
            AdapterItem(
                viewType = AdapterItem.VIEW_TYPE_TITLE,
                itemId = -100,
                data = "观看历史",
            )
        } else {
            null
        }
    }
