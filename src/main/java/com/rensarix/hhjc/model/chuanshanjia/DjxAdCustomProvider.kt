/*
 * Supplies the short-drama SDK with custom draw-ad slots for the detail feed. When asked for
 * positions, it first starts a draw-ad load through the shared DrawAdHelper, sized to the screen
 * height plus the status bar height. Each view it hands out is a DjxHolderView that pulls its ad
 * from that same helper.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider
import com.rensarix.hhjc.model.getScreenHeight
import com.rensarix.hhjc.model.getStatusHeight

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : 短剧广告Provider
 */
class DjxAdCustomProvider(
    private val context: Context,
    private val drawAdHelper: DrawAdHelper
) : IDJXDramaAdCustomProvider() {
    override fun getDetailDrawAdPositions(): List<Int> {
        val screenHeight = getScreenHeight(context) + getStatusHeight(context)
        drawAdHelper.loadRenderDrawAd(context, screenHeight)
        return getAdPositions()
    }

    override fun getDetailAdDrawView(): IDJXCustomView? {
        return DjxHolderView(context, drawAdHelper)
    }

    /**
     * 广告位置
     */
    private fun getAdPositions(): ArrayList<Int> {
        val adPositions = ArrayList<Int>()
        // Taking every third index after 0 up to 149 gives the positions 3, 6, …, 147, which is 49
        // ad slots.
        val totalCount = 150
        for (i in 0 until totalCount) {
            // 隔3条设置广告
            if (i != 0 && i % 3 == 0) {
                adPositions.add(i)
            }
        }
        return adPositions
    }
}
