/*
 * Pages videos for a tag, reading each page from the local database first and fetching it from the
 * server when that page has no rows. The tag picks the endpoint: "slide", "history" and "collect"
 * have their own, and any other tag goes to the generic list with the tag as a query parameter.
 * Fetched videos are stamped and inserted, so a later load of the same page can be served from the
 * database. With placeHolder the first load yields an empty page before page 1, and the history
 * and collect lists yield a single empty page when loginData is null.
 */
package com.rensarix.hhjc.model.pagingsource

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.response.VideoData
import com.rensarix.hhjc.model.response.VideoListRps
import com.rensarix.hhjc.model.retrofitRequest

class VideoListDbSource(
    private val tag: String,
    private val placeHolder: Boolean,
    private val context: Context
) : PagingSource<Int, Video>() {
    private val gson by lazy {
        Gson()
    }

    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        return 1
    }

    /**
     * History and collect are the per-user lists, so they are skipped when logged out and keep
     * their own num values.
     */
    private fun isFollow(tag: String): Boolean {
        return (tag == "history" || tag == "collect")
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        val pageKey = params.key
        // Only the initial load has a null key, so placeHolder decides whether paging starts at
        // the empty page 0 or directly at page 1.
        val nextPage = pageKey ?: if (placeHolder) {
            0
        } else {
            1
        }
        try {
            // page 0 is an empty placeholder page that leads to page 1
            if (nextPage == 0) {
                val responseData = ArrayList<Video>()
                val prevKey = null
                val nextKey = 1
                return LoadResult.Page(responseData, prevKey, nextKey)
            }
            // With nobody logged in, the per-user lists end at once with an empty page and no next
            // key, without any request.
            if (loginData == null && isFollow(tag)) {
                val responseData = ArrayList<Video>()
                val prevKey = null
                val nextKey = null
                return LoadResult.Page(responseData, prevKey, nextKey)
            }
            val videoListDao = AppDatabase.getDatabase(context).videoListDao()
            // The second argument is (nextPage - 1) * loadSize, the number of rows on earlier
            // pages; page 3 with loadSize 10 gives 20.
            val videos = videoListDao.queryVideos(
                tag,
                (nextPage - 1) * params.loadSize,
                params.loadSize
            )
            // fall back to the network when the local cache has nothing for this page
            val rps = if (videos.isEmpty()) {
                val queryMap: MutableMap<String, String> = HashMap()
                queryMap["page"] = nextPage.toString()
                queryMap["limit"] = params.loadSize.toString()
                when (tag) {
                    "slide" -> {
                        retrofitRequest.videoSlideList(queryMap)
                    }

                    "history" -> {
                        retrofitRequest.videoHistoryList(queryMap)
                    }

                    "collect" -> {
                        retrofitRequest.videoCollectList(queryMap)
                    }

                    else -> {
                        // Only the generic list needs the tag in the query, since the named tags
                        // each have their own endpoint.
                        queryMap["tag"] = tag
                        retrofitRequest.videoList(queryMap)
                    }
                }.apply {
                    if (this.code == BaseRps.SUCCESS) {
                        val list = this.data!!.list
                        list.forEach {
                            // Tagging each fetched video lets later queryVideos calls for this tag
                            // find it, and num is forced to 1 only for non-follow tags.
                            it.tag = tag
                            if (!isFollow(tag)) it.num = 1
                            it.updateTime = System.currentTimeMillis()
                        }
                        // Only successful replies are written to the database; a failed reply
                        // falls through to the error branch below.
                        videoListDao.insertVideos(list)
                    }
                }
            } else {
                // Cached rows are wrapped in a VideoListRps marked SUCCESS, so cached and fetched
                // pages share the same paging logic below.
                VideoListRps(VideoData(videos, null)).apply {
                    this.code = BaseRps.SUCCESS
                }
            }
            return if (rps.code == BaseRps.SUCCESS) {
                val responseData = rps.data!!.list
                val prevKey: Int? = null
                // A short page ends paging whether it came from the database or the server, for
                // example 7 rows when loadSize is 10.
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
            // Any thrown exception, from the database or the network, becomes an error carrying a
            // default BaseRps as JSON.
            return LoadResult.Error(Exception(gson.toJson(BaseRps())))
        }
    }
}
