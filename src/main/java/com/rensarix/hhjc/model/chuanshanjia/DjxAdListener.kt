/*
 * A reward listener for the drama SDK that passes the reward-verify call on to the base
 * implementation.
 */
package com.rensarix.hhjc.model.chuanshanjia

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : 短剧广告监听器
 */
class DjxAdListener : IDJXAdListener() {
    override fun onRewardVerify(map: Map<String?, Any>?) {
        super.onRewardVerify(map)
    }
}
