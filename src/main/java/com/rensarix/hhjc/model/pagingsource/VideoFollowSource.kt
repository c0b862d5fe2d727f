/*
 * Pages a user's followed videos from the server, using the collect endpoint when type is 0 and
 * the history endpoint otherwise. Each load turns its page key into page and limit query
 * parameters. A page shorter than the requested size ends paging. Failures come back as
 * LoadResult.Error whose message is a JSON-serialized BaseRps: the server's code and message for a
 * non-success reply, or a default BaseRps when the request throws.
 */
package com.rensarix.hhjc.model.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.FollowVideo

class VideoFollowSource(private val type: Int) : PagingSource<Int, FollowVideo>() {
    private val gson by lazy {
        Gson()
    }

    override fun getRefreshKey(state: PagingState<Int, FollowVideo>): Int? {
        // Refresh always restarts from page 1, whatever position the list was scrolled to.
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FollowVideo> {
        // Only the initial load has a null key, so pages are 1-based.
        val nextPage = params.key ?: 1
        try {
            val queryMap: MutableMap<String, String> = HashMap()
            queryMap["page"] = nextPage.toString()
            queryMap["limit"] = params.loadSize.toString()
            // type 0 lists collected videos, anything else the watch history
            val rps = if (type == 0) {
                retrofitRequest.videoCollectList(queryMap)
            } else {
                retrofitRequest.videoHistoryList(queryMap)
            }
            return if (rps.code == BaseRps.SUCCESS) {
                val responseData = rps.data!!.list
                val prevKey = null
                // With loadSize 20, a reply of 12 items gives a null nextKey and paging stops,
                // while a full 20 asks for nextPage + 1.
                val nextKey = if (responseData.size < params.loadSize) null else nextPage + 1
                LoadResult.Page(responseData, prevKey, nextKey)
            } else {
                LoadResult.Error(
                    Exception(
                        gson.toJson(
                            BaseRps(
                                rps.code,
                                rps.msg
                            )
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(Exception(gson.toJson(BaseRps())))
        }

    }
}
