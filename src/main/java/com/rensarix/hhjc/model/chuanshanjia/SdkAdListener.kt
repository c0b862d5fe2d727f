/*
 * Ad listener that keeps the base reward-verify handling and logs each call.
 */
package com.rensarix.hhjc.model.chuanshanjia

import com.bytedance.sdk.dp.IDPAdListener

class SdkAdListener: IDPAdListener() {
    override fun onRewardVerify(rewardInfo: MutableMap<String, Any>?) {
        super.onRewardVerify(rewardInfo)
        println("onRewardVerify")
    }
}
