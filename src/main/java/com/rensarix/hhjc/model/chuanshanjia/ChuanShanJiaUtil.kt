/*
 * Screen size helpers that read the context's display metrics.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context

/**
 * 穿山甲广告位尺寸工具
 */
object ChuanShanJiaUtil {

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenWidthDp(context: Context): Int = px2dip(context, getScreenWidthInPx(context))

    /**
     * Rounds to the nearest dp: 1000 px at density 2.75 is 363.6, which gives 364.
     */
    fun px2dip(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
