/*
 * Wraps a downstream collector: each upstream PagingData<Video> is mapped into AdapterItem values,
 * and ad separators are inserted only when isShowAd() is true.
 */
package com.rensarix.hhjc.viewmodel

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map

import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter

import kotlinx.coroutines.flow.FlowCollector

/**
 * 将上游的 [PagingData] 映射为列表项，开启广告时再插入广告分隔项，然后发送给下游。
 */
class VideoPlayMapCollector(
    private val collector: FlowCollector<PagingData<AdapterItem>>,
    private val adapter: VideoPlayPagingAdapter,
) : FlowCollector<PagingData<Video>> {
    /**
     * isShowAd() is checked on every emission, so a change applies from the next PagingData
     * onward.
     */
    override suspend fun emit(value: PagingData<Video>) {
        collector.emit(
                value
                        .map(VideoPlayItemMapper(adapter))
                        .let { if (isShowAd()) it.insertSeparators(generator = VideoPlaySeparator(adapter)) else it }
        )
    }
}
