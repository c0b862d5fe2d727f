/*
 * Supplies video pages to a Paging 3 pager for one tag, fetching each page through retrofitRequest
 * and turning every failure into an Error whose message is a BaseRps serialized to JSON. The
 * "slide" tag starts at page 1 and calls the slide endpoint. Other tags start at key 0, which
 * returns an empty page pointing to page 1 without a network call. Next keys rise by one until a
 * short page arrives.
 */
package com.rensarix.hhjc.model.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video

class VideoListSource(private val tag: String) : PagingSource<Int, Video>() {

    private val gson by lazy {
        Gson()
    }

    // Every request asks for this many items, whatever the load size, so page n always starts at
    // item (n - 1) * pageSize on the server and pages neither overlap nor leave gaps.
    private val pageSize = 10

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {

        // With no key, "slide" starts at page 1 and any other tag at 0.
        val pageIndex = params.key ?: if (tag == "slide") 1 else 0

        return try {
            if (pageIndex == 0) {
                LoadResult.Page(
                    ArrayList(),
                    null,
                    1
                )
            } else {
                val param = HashMap<String, String>()
                param["page"] = pageIndex.toString()
                param["limit"] = pageSize.toString()
                // The tag parameter is sent only to the non-slide endpoint.
                val res = if (tag != "slide") {
                    param["tag"] = tag
                    retrofitRequest.videoList(param)
                } else
                    retrofitRequest.videoSlideList(param)
                try {
                    if (res.code == BaseRps.SUCCESS) {
                        val data = res.data!!.list!!
                        // A page shorter than pageSize ends paging: 7 items on page 3 give a
                        // nextKey of null, while 10 items give 4. prevKey is always null, so
                        // nothing loads backward.
                        LoadResult.Page(
                            data,
                            null,
                            if (data.size < pageSize) null else pageIndex + 1
                        )
                    } else {
                        // The server's code and msg are carried in the error message as JSON.
                        LoadResult.Error(Exception(gson.toJson(BaseRps(res.code, res.msg))))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null data or list makes the !! throw, and that lands here.
                    LoadResult.Error(Exception(gson.toJson(BaseRps())))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures of the request itself land here.
            LoadResult.Error(Exception(gson.toJson(BaseRps())))
        }
    }

    /**
     * Every refresh restarts at page 1, wherever the user was, so non-slide tags skip the empty
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        return 1
    }
}
