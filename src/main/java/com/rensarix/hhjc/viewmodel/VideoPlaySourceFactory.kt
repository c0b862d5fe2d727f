/*
 * Creates a new VideoListDbSource fixed to the "slide" tag with the flag false on every call, so a
 * Pager can swap in a fresh source after invalidation.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.paging.PagingSource

import com.rensarix.hhjc.model.pagingsource.VideoListDbSource
import com.rensarix.hhjc.model.response.Video

class VideoPlaySourceFactory(
    private val context: Context
) : Function0<PagingSource<Int, Video>> {
    override fun invoke(): PagingSource<Int, Video> {
        return VideoListDbSource("slide", false, context)
    }
}
