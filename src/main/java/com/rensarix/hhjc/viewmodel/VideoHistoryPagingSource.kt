/*
 * Builds a database paging source for watch history, tagged history, with placeholders off.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.paging.PagingSource

import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.Video

/**
 * Returns a new instance on each call, because an invalidated PagingSource cannot be reused.
 */
internal val videoHistoryPagingSource: (context: Context) -> PagingSource<Int, Video>
    get() = { context ->
        VideoListDbSource(
            tag = "history",
            placeHolder = false,
            context = context,
        )
    }
