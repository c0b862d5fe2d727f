/*
 * Builds a database paging source for followed videos, tagged collect, with placeholders off.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.paging.PagingSource

import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.Video

/**
 * Returns a new instance on each call, which Paging needs after every invalidation.
 */
internal val videoFollowPagingSource: (context: Context) -> PagingSource<Int, Video>
    get() = { context ->
        VideoListDbSource(
            tag = "collect",
            placeHolder = false,
            context = context,
        )
    }
