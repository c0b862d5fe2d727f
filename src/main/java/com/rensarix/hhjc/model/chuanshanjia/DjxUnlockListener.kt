/*
 * Handles the drama SDK's unlock flow by paying with a rewarded ad from GroMoreHelper. The flow
 * starts by confirming an ad-based unlock. The SDK then asks for a custom ad, so this class shows
 * a loading dialog, plays the reward through the helper, and reports the show and the reward back
 * through the SDK callback.
 */
package com.rensarix.hhjc.model.chuanshanjia

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.CustomAdCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.model.topActivitySf
import com.rensarix.hhjc.view.dialog.LoadingDialog

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : 短剧解锁监听 和Gromore做个联动
 */
class DjxUnlockListener(
    private val groMoreHelper: GroMoreHelper,
    private val activity: AppCompatActivity
) : IDJXDramaUnlockListener {

    override fun unlockFlowEnd(
        drama: DJXDrama?,
        errCode: UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {
        hhjcLog("unlockFlowEnd")
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: UnlockCallback,
        map: Map<String, Any>?
    ) {
        // The unlock uses the drama's own id, asks for ad-based unlocking, and is confirmed at
        // once without asking the user.
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            2, //任意提供有效集数
            DJXDramaUnlockMethod.METHOD_AD,
            false
        )
        callback.onConfirm(unlockInfo)
    }

    /**
     * Built lazily on first use from the activity held by topActivitySf, not from the
     * constructor's activity. If no top activity exists at that moment, the dialog stays null for
     * the life of this listener and every show or dismiss call is skipped.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        topActivitySf?.get()?.let { topActivity ->
            LoadingDialog(topActivity, R.color.black)
        }
    }

    /**
     * 内置类型激励视频
     */
    override fun showCustomAd(drama: DJXDrama, callback: CustomAdCallback) {
        super.showCustomAd(drama, callback)
        loadingDialog?.show()
        // AD_ACTION_SHOW means the reward ad is showing, so the loading dialog is dismissed.
        // AD_ACTION_CLOSE means it finished successfully, so the reward is verified. Any other
        // status is ignored, which leaves the dialog open.
        groMoreHelper.showReward(activity) {
            when (it) {
                GroMoreHelper.AD_ACTION_SHOW -> {
                    loadingDialog?.dismiss()
                    callback.onShow("100")
                }

                GroMoreHelper.AD_ACTION_CLOSE -> {
                    callback.onRewardVerify(DJXRewardAdResult(true))
                }
            }
        }
    }
}
