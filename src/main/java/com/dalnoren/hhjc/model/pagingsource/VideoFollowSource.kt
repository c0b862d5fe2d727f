/*
 * Loads the user's collected or watched videos page by page for the Paging library, choosing the
 * endpoint from the type given at construction. Each load builds a query map with the login token
 * when there is one, the page number and the requested load size. Every returned item is wrapped
 * as a FollowItem tagged -3. A short page ends paging, and an empty one gets a single placeholder
 * tagged -4. Server error codes and thrown exceptions both come back as LoadResult.Error whose
 * message is a JSON-encoded BaseRps.
 */
package com.dalnoren.hhjc.model.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalnoren.hhjc.model.FollowItem
import com.dalnoren.hhjc.model.gson
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.FollowVideoRps
import com.dalnoren.hhjc.model.retrofitRequest
import kotlin.random.Random

class VideoFollowSource(private val type: Int) :
    PagingSource<Int, FollowItem>() {

    /**
     * Refresh always restarts from page 1 instead of the page near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, FollowItem>): Int? {
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowItem> {
        try {
            // A null key means this is the first load.
            val pageIndex = params.key ?: 1
            val map = HashMap<String, String>().apply {
                loginRps?.data?.token?.let { put("token", it) }
                put("page", pageIndex.toString())
                put("limit", params.loadSize.toString())
            }
            val rps =
                if (type == FollowVideoRps.COLLECT) retrofitRequest.videoCollectList(map) else retrofitRequest.videoHistoryList(
                    map
                )
            if (rps.code == BaseRps.SUCCESS) {
                val list = rps.data.list.mapTo(ArrayList()) {
                    FollowItem(-3, it.video_id, it)
                }
                // Fewer items than requested is taken as the end. For example, 7 items for a load
                // size of 20 sets nextKey to null.
                return if (list.size < params.loadSize) {
                    if (list.isEmpty()) {
                        // The placeholder gets a non-positive id between -99 and 0 and no payload,
                        // so the list is never empty.
                        list.add(FollowItem(-4, -Random.nextInt(100), null))
                    }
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
        // Reached only when an exception was caught; the error carries a BaseRps built with its
        // default values.
        return LoadResult.Error(Exception(gson.toJson(BaseRps())))
    }
}
