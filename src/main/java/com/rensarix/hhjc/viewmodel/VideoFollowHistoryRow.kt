/*
 * Generates the header placeholder row that sits directly after the history title during separator
 * insertion.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter

/**
 * Matches on the title text rather than the view type, because the drama title also uses
 * VIEW_TYPE_TITLE.
 */
internal val videoFollowHistoryRow: suspend (VideoFollowAdapter, AdapterItem?, AdapterItem?) -> AdapterItem?
    get() = { adapter, before, _ ->
        if (before?.data == "观看历史") {
            AdapterItem(
                viewType = AdapterItem.VIEW_TYPE_HEADER,
                itemId = -adapter.headerItemId,
                data = null,
            )
        } else {
            null
        }
    }
