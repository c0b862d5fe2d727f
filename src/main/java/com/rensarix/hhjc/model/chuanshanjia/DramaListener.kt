/*
 * A drama SDK listener that, when the drama page closes, destroys every ad held by the shared
 * DrawAdHelper and clears its list.
 */
package com.rensarix.hhjc.model.chuanshanjia

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.rensarix.hhjc.model.hhjcLog

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : 短剧的监听器
 */
class DramaListener(private val drawAdHelper: DrawAdHelper) : IDJXDramaListener() {
    override fun onDJXClose() {
        super.onDJXClose()
        hhjcLog("onDJXClose")
        drawAdHelper.destroy()
    }
}
