/*
 * Creates a new VideoListDbSource for the stored tag on every call, because a Pager asks its
 * factory for a fresh source after each invalidation.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.paging.PagingSource

import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.Video

class VideoListPagingSourceFactory(
    private val tag: String,
    private val context: Context
) : () -> PagingSource<Int, Video> {
    override fun invoke(): PagingSource<Int, Video> {
        return VideoListDbSource(tag, true, context)
    }
}
