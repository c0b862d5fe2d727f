/*
 * Posts the video banner from the local banner store when it holds banners; otherwise it fetches
 * the banner and caches only successful responses.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import com.rensarix.hhjc.model.bannerMenuStore
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.toBannerMenuData
import com.rensarix.hhjc.model.response.BannerTabRps

import kotlinx.coroutines.flow.first

internal suspend fun MainViewModel.loadVideoBanner(context: Context) {
    val cache = context.bannerMenuStore.data.first().toBannerMenuData()
    if (cache.banner.isNotEmpty()) {
        // The cached data is wrapped with a success code, so observers treat it like a fresh
        // response.
        videoBannerData.postValue(BannerTabRps(cache).apply { code = BaseRps.SUCCESS })
        return
    }

    val response = httpHelper.videoBanner()
    if (response.code == BaseRps.SUCCESS) {
        context.bannerMenuStore.updateData(videoBannerUpdate(response))
    }
    videoBannerData.postValue(response)
}
