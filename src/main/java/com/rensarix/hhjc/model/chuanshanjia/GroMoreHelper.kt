/*
 * Wraps the ad SDK's loaders for three ad formats and reports what happens through logs and a
 * callback. Full-screen video ads are preloaded into screenAd by loadScreenAd and played by
 * showScreenAd. The close handler in showScreenAd destroys the played ad and loads the next one,
 * so loadScreenAd must run once before anything can show. Reward videos are loaded and shown in a
 * single showReward call, which turns SDK events into the AD_ACTION codes. Banners are loaded,
 * rendered and placed into a caller's container, and destroyAd releases whatever each format still
 * holds.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rensarix.hhjc.model.dp2px
import com.rensarix.hhjc.model.getScreenWidth
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.model.isShowAd

class GroMoreHelper {
    /**
     * Keeps the whole last banner list so the next successful load and destroyAd can destroy every
     * ad in it, not just the one shown.
     */
    private var bannerAdList: List<TTNativeExpressAd>? = null
    /**
     * Set only from the cached callback in loadScreenAd and cleared on close; while it is null,
     * showScreenAd does nothing.
     */
    private var screenAd: TTFullScreenVideoAd? = null
    /**
     * Last reward ad that reached its load callback; the next showReward and destroyAd release it.
     */
    internal var ttRewardAd: TTRewardVideoAd? = null
    /**
     * Counts every showScreenAd call, including those that return early.
     */
    private var adShowIndex = 0
    private val renderMap = HashMap<TTDrawFeedAd, Boolean>()

    companion object {
        // Codes passed to the showReward callback: ERROR for any failure or unrewarded close, SHOW
        // when the video appears, CLOSE after a rewarded close.
        const val AD_ACTION_ERROR = 0;
        const val AD_ACTION_SHOW = 1;
        const val AD_ACTION_CLOSE = 2;
    }

    fun loadScreenAd(activity: FragmentActivity){
        // When isShowAd() is false nothing is requested, so screenAd stays null and later
        // showScreenAd calls stay silent.
        if(!isShowAd()){
            return;
        }
        // 创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // 创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder() // 广告位ID
            .setCodeId("YOUR_FULL_SCREEN_CODE_ID")
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD) // 设置广告异步加载方式
            .build()
        // 开始加载广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, object :
            TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, msg: String) {
                // A failed load only logs; screenAd keeps its previous value and nothing retries.
                hhjcLog("onError code ${code} msg ${msg}")
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                hhjcLog("onFullScreenVideoAdLoad")
            }

            override fun onFullScreenVideoCached() {
                hhjcLog("onFullScreenVideoCached")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                hhjcLog("onFullScreenVideoCached(ad: TTFullScreenVideoAd?)")
                // Only this overload stores the ad, so an ad counts as ready once its video is
                // cached, not when it first loads.
                screenAd = ad;
            }
        })
    }
    fun showScreenAd(activity: FragmentActivity){
        // 每三次调用才展示一次
        if(adShowIndex++%3 != 0){
            return;
        }

        // 展示广告
        screenAd?.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        // The listener is attached after the show call on the same cached ad; its close destroys
        // and clears it and requests a new one.
        screenAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                hhjcLog("onAdShow")
            }

            override fun onAdVideoBarClick() {
                hhjcLog("onAdVideoBarClick")
            }

            override fun onAdClose() {
                hhjcLog("onAdClose")
                // Only the close destroys and reloads: a video that plays to its end is still on
                // screen until it closes. The cleared field keeps showScreenAd from showing the
                // destroyed ad again before the next one has cached.
                screenAd?.mediationManager?.destroy();
                screenAd = null
                // The reload uses the activity that was passed to this show call.
                loadScreenAd(activity)
            }

            override fun onVideoComplete() {
                hhjcLog("onVideoComplete")
            }

            override fun onSkippedVideo() {
                hhjcLog("onSkippedVideo")
            }
        })
    }

    fun showReward(activity: AppCompatActivity,callback: (Int) -> Unit){
        // Releases the previous reward ad before requesting a new one, because each call loads
        // afresh instead of using a preloaded ad.
        ttRewardAd?.mediationManager?.destroy()
        // 创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder() // 广告位ID
            .setCodeId("YOUR_REWARD_CODE_ID")
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // 创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        mTTAdNative.loadRewardVideoAd(adSlot, object :
            TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                hhjcLog("onError code ${code} msg ${msg}")
                // callback can receive AD_ACTION_ERROR from a load failure, a playback error or a
                // close without the reward, and after a SHOW an ERROR or CLOSE may still follow.
                callback(AD_ACTION_ERROR);
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                hhjcLog("onRewardVideoAdLoad")
                ttRewardAd = ad;
                // 奖励到达才算看完
                var rewarded = false
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        hhjcLog("onAdShow")
                        callback(AD_ACTION_SHOW);
                    }

                    override fun onAdVideoBarClick() {
                        hhjcLog("onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        hhjcLog("onAdClose")
                        // CLOSE is sent only after onRewardArrived gave a valid reward; a skipped
                        // video closes with ERROR, so the caller grants only a finished reward.
                        callback(if (rewarded) AD_ACTION_CLOSE else AD_ACTION_ERROR);
                    }

                    override fun onVideoComplete() {
                        hhjcLog("onVideoComplete")
                    }

                    override fun onVideoError() {
                        hhjcLog("onVideoError")
                        callback(AD_ACTION_ERROR);
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        hhjcLog("onRewardVerify")
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        hhjcLog("onRewardArrived")
                        // An invalid reward never resets the flag, so one valid arrival is enough
                        // to count as finished.
                        if (isRewardValid) rewarded = true
                    }

                    override fun onSkippedVideo() {
                        hhjcLog("onSkippedVideo")
                    }
                })
                // Plays as soon as the load callback fires, without waiting for the cached
                // callback.
                ad.showRewardVideoAd(activity)

            }

            override fun onRewardVideoCached() {
                hhjcLog("onRewardVideoCached")
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                hhjcLog("onRewardVideoCached(ad: TTRewardVideoAd)")
            }
        })
    }
    fun loadBannerAd(context: Context, adContainer: FrameLayout){
        if(!isShowAd()){
            return;
        }
        // Asks for a banner as wide as the screen and 60 dp tall, with both sizes in pixels.
        val adSlot = AdSlot.Builder() // 广告位ID
            .setCodeId("YOUR_BANNER_CODE_ID")
            .setImageAcceptedSize(getScreenWidth(context), dp2px(context,60.0f)) // 单位 px
            .setAdLoadType(TTAdLoadType.PRELOAD) // 设置广告异步加载方式
            .build()
        // 创建TTAdNative对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

        // 开始加载广告
        mTTAdNative.loadBannerExpressAd(adSlot, object :
            TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, msg: String) {
                hhjcLog("onError code ${code} msg ${msg}")
            }

            override fun onNativeExpressAdLoad(list: List<TTNativeExpressAd>?) {
                // 释放上一次加载的横幅广告
                bannerAdList?.forEach { it.destroy() }
                bannerAdList = list
                // Only the first ad in the list gets a listener and is rendered; any others are
                // kept only so they can be destroyed later.
                val ad = list?.get(0)
                ad?.setExpressInteractionListener(object :
                    TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        hhjcLog("onAdClicked")
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        hhjcLog("onAdShow")
                    }

                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                        hhjcLog("onRenderFail")
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        hhjcLog("onRenderSuccess")
                        val expressAdView = ad.expressAdView // 获取广告View
                        // Clearing first means a reload replaces the old banner view instead of
                        // stacking a second one in the container.
                        adContainer.removeAllViews()
                        adContainer.addView(expressAdView) // 添加到View容器
                    }
                })
                ad?.render() // 渲染模板广告
            }
        })
    }
    fun destroyAd(){
        // Destroys what each format still holds but leaves the fields set.
        screenAd?.mediationManager?.destroy();
        ttRewardAd?.mediationManager?.destroy();
        bannerAdList?.forEach { it.destroy() }
    }
}
