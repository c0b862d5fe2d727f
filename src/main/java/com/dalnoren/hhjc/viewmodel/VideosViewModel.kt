/*
 * Gives the screen a one-shot banner menu flow and paged video lists keyed by tag or by follow
 * type. A list flow is built from a Pager on first request and cached in viewModelScope, so page
 * data outlives collector restarts. It is then stored in a map, so later calls with the same key
 * return that same flow.
 */
package com.dalnoren.hhjc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.dalnoren.hhjc.model.FollowItem
import com.dalnoren.hhjc.model.pagingsource.VideoFollowSource
import com.dalnoren.hhjc.model.pagingsource.VideoListSource
import com.dalnoren.hhjc.model.response.BannerTabRps
import com.dalnoren.hhjc.model.response.Video
import com.dalnoren.hhjc.model.retrofitRequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideosViewModel : ViewModel() {
    // One cached flow per tag and per follow type: the view model is shared by the activity's tabs
    private val videoListFlow = HashMap<String, Flow<PagingData<Video>>>()
    private val followFlow = HashMap<Int, Flow<PagingData<FollowItem>>>()

    // 请求失败时发送一个空的 BannerTabRps
    val bannerMenuFlow: Flow<BannerTabRps> by lazy {
        // The flow is cold, so each new collector sends a fresh request, while lazy builds the
        // Flow object itself only once.
        flow {
            val map: MutableMap<String, String> = HashMap()
            var bean: BannerTabRps? = null
            try {
                bean = retrofitRequest.bannerMenu(map)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            emit(bean ?: BannerTabRps(null))
        }
    }

    fun videoList(tag: String): Flow<PagingData<Video>> {
        // For example, calling videoList("a") twice returns the identical flow, so both collectors
        // share one cached page set.
        return if (videoListFlow[tag] == null) {
            val pager = Pager(
                PagingConfig(pageSize = 10, prefetchDistance = 2, initialLoadSize = 10)
            ) { VideoListSource(tag) }
            pager.flow.cachedIn(viewModelScope).also { videoListFlow[tag] = it }
        } else videoListFlow[tag]!!
    }

    /**
     * Uses the same caching as videoList, but keyed by the Int type and paging VideoFollowSource.
     */
    fun followVideoList(type: Int): Flow<PagingData<FollowItem>> {
        return if (followFlow[type] == null) {
            val pager = Pager(
                PagingConfig(pageSize = 10, prefetchDistance = 2, initialLoadSize = 10)
            ) { VideoFollowSource(type) }
            pager.flow.cachedIn(viewModelScope).also { followFlow[type] = it }
        } else followFlow[type]!!
    }
}
