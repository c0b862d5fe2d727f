/*
 * The custom view used for each ad slot in the drama feed. Creating and destroying a holder only
 * log, while binding asks the shared DrawAdHelper for its next ad view, which may be a loading
 * placeholder.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import android.view.View
import com.bytedance.sdk.djx.IDJXCustomView
import com.rensarix.hhjc.model.hhjcLog

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 */
class DjxHolderView(
    private val context: Context,
    private val drawAdHelper: DrawAdHelper
) : IDJXCustomView {

    override fun createHolder(position: Int, type: Int) {
        hhjcLog("createHolder")
    }

    override fun bindHolder(position: Int, type: Int): View? {
        hhjcLog("bindHolder")
        return drawAdHelper.getDrawAdView(context)
    }

    override fun onDestroy() {
        hhjcLog("onDestroy")
    }
}
