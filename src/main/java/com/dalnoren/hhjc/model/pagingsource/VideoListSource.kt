/*
 * Feeds the Paging library videos for one tag, a page at a time, from the video list endpoint.
 * Each request sends the tag, the page number and a fixed limit. A page shorter than that limit is
 * treated as the last. Server error codes and thrown exceptions both surface as LoadResult.Error
 * whose message is a JSON-encoded BaseRps.
 */
package com.dalnoren.hhjc.model.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalnoren.hhjc.model.gson
import com.dalnoren.hhjc.model.retrofitRequest
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.Video

class VideoListSource(
    private val tag: String
) : PagingSource<Int, Video>() {

    // Every request asks for this many items, whatever the load size, so page n always starts at
    // item (n - 1) * pageSize on the server and pages neither overlap nor leave gaps.
    private val pageSize = 10

    /**
     * Refresh always reloads from page 1 rather than from the page near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        try {
            val pageIndex = params.key ?: 1
            val map = HashMap<String, String>().apply {
                put("tag", tag)
                put("page", pageIndex.toString())
                put("limit", pageSize.toString())
            }
            val rps = retrofitRequest.videoList(map)
            if (rps.code == BaseRps.SUCCESS) {
                val list = rps.data.list
                // Page 1 with 10 items yields nextKey 2, while 4 items ends paging. A full final
                // page costs one more request, which comes back short or empty.
                return if (list.size < pageSize) {
                    LoadResult.Page(
                        data = list,
                        prevKey = null, // Only paging forward.
                        nextKey = null
                    )
                } else {
                    LoadResult.Page(
                        data = list,
                        prevKey = null, // Only paging forward.
                        nextKey = pageIndex + 1
                    )
                }
            } else
                return LoadResult.Error(
                    Exception(
                        gson.toJson(
                            BaseRps(
                                rps.code,
                                rps.msg
                            )
                        )
                    )
                )
        } catch (t: Exception) {
            t.printStackTrace()
        }
        // Reached only after a caught exception; the message comes from a BaseRps built with its
        // default values.
        return LoadResult.Error(Exception(gson.toJson(BaseRps())))
    }
}
