/*
 * Loads and shows ads through TTAdSdk with mediation turned on. initAdSdk must run first; then
 * each show or load method builds an AdSlot for its own slot id, creates a TTAdNative for the
 * given context and works entirely through the SDK's asynchronous listeners. Rewarded, feed and
 * full-screen ads are kept in object-level fields so destroy and destroyFeedAd can release them
 * later, while a splash ad releases itself when it closes. Results reach callers only through the
 * callbacks passed in, and feed and full-screen loading is skipped when the shared configRps
 * reports isOpenAd as 0.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.utils.isMainThread

/**
 * As an object, its stored ad fields are shared by every caller, so a later load of the same kind
 * replaces the ad kept from an earlier one.
 */
object GroMoreAdManager {


    /**
     * 穿山甲初始化
     */
    fun initAdSdk(context: Context, callback: () -> Unit) {
        // The SDK is configured here and started below; useMediation(true) turns on the mediation
        // layer whose mediationManager the show and destroy methods later release.
        TTAdSdk.init(
            context, TTAdConfig.Builder().appId("YOUR_APP_ID") // 穿山甲AppId
                .useTextureView(true) // 设置广告是否用TextureView播放
                .appName(context.getString(R.string.app_name)) // 应用名字
                .titleBarTheme(1) // * @param theme 0:白色，1:黑色，2：主题
                .allowShowNotify(true) // 设置广告下载期间的通知栏是否显示
                .debug(false) // 是否开启调试日志
                .supportMultiProcess(true) // 是否支持多进程
                .useMediation(true).build()
        )
        // The caller's callback runs only when start succeeds; on failure only the code and
        // message are logged and the callback is not called.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                callback()
                println("TTAdSdk start success")
            }

            override fun fail(code: Int, msg: String?) {
                println("TTAdSdk start fail, code = $code msg = $msg")
            }
        })
    }

    // ---------------------------------激励广告相关-------------------------
    private var ttRewardAd: TTRewardVideoAd? = null

    /**
     * 展示激励广告
     * @param activity
     * @param callback true 获得奖励后关闭，false 加载失败、播放出错或未获得奖励就关闭
     */
    fun showReward(activity: AppCompatActivity, callback: (rewarded: Boolean) -> Unit) {
        //step3:创建AdSlot对象
        val adSlot = AdSlot.Builder()
            .setCodeId("102573441") //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        //step4:创建TTAdNative对象
        val mTTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)
        //step5:调用loadRewardVideoAd()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            //请求广告失败的回调
            override fun onError(code: Int, msg: String) {
                // A failed request reports false right away and stores no ad, so destroy() has
                // nothing new to release for it.
                println("onError code $code msg $msg")
                callback(false)
            }

            //视频广告加载后的视频文件资源缓存到本地的回调
            override fun onRewardVideoCached() {
                println("onRewardVideoCached")
            }
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                println("onRewardVideoCached(ad: TTRewardVideoAd)")
            }

            //视频广告素材加载到的回调，比如视频url等
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                println("onRewardVideoAdLoad")
                // Kept in the object-level field so destroy() can release its mediation resources
                // later; a second call releases the earlier ad before replacing it.
                ttRewardAd?.mediationManager?.destroy()
                ttRewardAd = ad
                // 奖励是否到达；播放出错已回调 false 时，关闭不再回调
                var rewarded = false
                // rewarded and failed are fresh locals for each loaded ad, so an earlier
                // showReward call cannot affect this callback. Example: onRewardArrived(true) then
                // onAdClose gives callback(true); onVideoError then onAdClose gives a single
                // callback(false).
                var failed = false
                ad.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    // Only logged; the reward outcome comes from isRewardValid in onRewardArrived,
                    // not from this rewardVerify flag.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        println("onRewardVerify")
                    }

                    override fun onAdShow() {
                        println("onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        println("onAdVideoBarClick")
                    }

                    override fun onAdClose() {
                        println("onAdClose")
                        // Closing reports true only after onRewardArrived gave a valid reward, so
                        // a skipped video reports false; after a playback error it reports nothing.
                        if (!failed) callback(rewarded)
                    }

                    override fun onVideoComplete() {
                        println("onVideoComplete")
                    }

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        println("onRewardArrived")
                        // An invalid arrival leaves rewarded unchanged, so an earlier valid
                        // arrival for the same ad still counts at close.
                        if (isRewardValid) rewarded = true
                    }

                    override fun onVideoError() {
                        println("onVideoError")
                        // A playback error also reports false, so a caller may see false after a
                        // successful load; the onAdClose that follows reports nothing more.
                        failed = true
                        callback(false)
                    }

                    override fun onSkippedVideo() {
                        println("onSkippedVideo")
                    }
                })
                // The ad is shown as soon as its material loads, without waiting for either cached
                // callback, and only after the interaction listener is attached.
                ad.showRewardVideoAd(activity)
            }
        })
    }

    /**
     * 信息流广告
     */
    private var ttFeedAd: TTFeedAd? = null

    /**
     * Puts one template feed ad into feedContainer once it has rendered; width and height go to
     * the slot as the accepted image size.
     */
    fun feedAd(context: Context, feedContainer: FrameLayout, width: Int, height: Int) {
        // Only an explicit 0 skips loading; a null configRps or data makes the comparison false,
        // so the ad is still requested.
        if (configRps?.data?.isOpenAd == 0) {
            return
        }
        //step3:创建AdSlot对象
        val adSlot = AdSlot.Builder()
            .setCodeId("102574435") //穿山甲后台创建的广告位id
            .setImageAcceptedSize(width, height)
            .setAdCount(1) // 请求广告数量
            .build()
        //step4:创建TTAdNative对象
        val mTTAdNative =
            TTAdSdk.getAdManager().createAdNative(context)

        //step5:调用loadFeedAd()
        mTTAdNative.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, msg: String?) {
                println("onError code $code msg $msg")
            }

            override fun onFeedAdLoad(list: List<TTFeedAd>) {
                println("onFeedAdLoad")
                // Only the first ad in the list is used, and it replaces the stored one that
                // destroyFeedAd releases.
                ttFeedAd = list[0]
                // Only ads whose mediation manager reports express (template) rendering are
                // rendered; any other ad is stored but never placed in the container.
                if (ttFeedAd != null && ttFeedAd!!.getMediationManager() != null && ttFeedAd!!
                        .getMediationManager().isExpress()) {
                    if (ttFeedAd != null) {

                        // 模板广告，设置渲染监听
                        ttFeedAd!!.setExpressRenderListener(object :
                            MediationExpressRenderListener {
                            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                                println("onRenderSuccess")
                                // Clearing first leaves the container holding just one ad view
                                // when feedAd is called again for the same container.
                                feedContainer.removeAllViews()
                                // The view comes from the stored field, so it belongs to whichever
                                // feed ad was loaded last.
                                feedContainer.addView(ttFeedAd?.adView)
                            }

                            // 模板广告渲染失败
                            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                // On render failure the container keeps whatever it held before.
                                println("onRenderFail code $code msg $msg")
                            }

                            // 模板广告展示
                            override fun onAdShow() {
                                println("onAdShow")
                            }

                            // 模板广告点击
                            override fun onAdClick() {
                                println("onAdClick")

                            }

                        })
                    }
                    // 调用render()方法之后，真正开始渲染模板广告
                    ttFeedAd?.render()
                }
            }
        })
    }

    /**
     * 销毁信息流广告
     */
    fun destroyFeedAd() {
        // Releases only the current feed ad; destroy() does not touch it, so callers release feed
        // ads through this method.
        ttFeedAd?.destroy()
    }

    /**
     * 全屏广告相关
     */
    private var screenAd: TTFullScreenVideoAd? = null

    /**
     * Loads a full-screen video for the given activity and shows it as soon as its video has been
     * cached.
     */
    fun screenAd(activity: Activity) {
        // Same gate as feedAd: only isOpenAd equal to 0 stops the request.
        if (configRps?.data?.isOpenAd == 0){
            return
        }
        val mTTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)
        //step4:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId("102574155") //广告位id
            .setSupportDeepLink(true)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        //step5:请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // A load error only logs; nothing is shown and screenAd keeps any earlier ad.
            override fun onError(code: Int, msg: String) {
                println("onError code $code msg $msg")
            }

            //视频广告加载后的视频文件资源缓存到本地的回调
            override fun onFullScreenVideoCached() {
                println("onFullScreenVideoCached")
            }

            //视频广告加载后的视频文件资源缓存到本地的回调，缓存完成后展示
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                println("onFullScreenVideoCached(ad: TTFullScreenVideoAd?)")
                if (ad != null) {
                    // Stored before showing so destroy() can release its mediation resources
                    // later; the ad is shown with the GAME_GIFT_BONUS scene and null as the third
                    // argument.
                    screenAd = ad
                    screenAd?.showFullScreenVideoAd(
                        activity,
                        TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                        null
                    )
                }else{
                    println("请先加载广告")
                }
            }

            //视频广告素材加载到的回调，比如视频url等
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // Loading the material alone shows nothing; display waits for the cached callback
                // above.
                println("onFullScreenVideoAdLoad")
            }
        })
    }

    /**
     * 开屏广告
     */
    fun splashAd(activity: AppCompatActivity, container: ViewGroup, callback:() -> Unit) {
        // The same pixel height is used directly as the image height and, through px2dip, as the
        // template view height in dp, while the width uses the px and dp screen widths.
        val screenHeight = ChuanShanJiaUtil.getScreenHeight(activity)
        //step3:创建AdSlot对象
        val adSlot = AdSlot.Builder()
            .setCodeId("102573794") //广告位id
            .setImageAcceptedSize(
                ChuanShanJiaUtil.getScreenWidthInPx(activity), screenHeight
            )
            .setExpressViewAcceptedSize(
                ChuanShanJiaUtil.getScreenWidthDp(activity).toFloat(), ChuanShanJiaUtil.px2dip(
                    activity,
                    screenHeight
                ).toFloat()
            ) //期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD) //预加载
            .build()
        //step4:创建TTAdNative对象
        val mTTAdNative =
            TTAdSdk.getAdManager().createAdNative(activity)
        //step5:调用loadSplashAd()
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Load success only logs; the ad reaches the screen in onSplashRenderSuccess.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                println("onSplashLoadSuccess")
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                println("onSplashLoadFail code " + error.code + " msg " + error.msg)
                // Load failure calls callback directly so the caller moves on without a splash.
                callback()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // The listener is attached before the view is added, so show, click and close
                // events reach it.
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(splashAd: CSJSplashAd) {
                        println("onSplashAdShow")
                    }

                    override fun onSplashAdClick(splashAd: CSJSplashAd) {
                        println("onSplashAdClick")
                    }

                    override fun onSplashAdClose(splashAd: CSJSplashAd, closeType: Int) {
                        //在回调中进行跳转，同时调用释放资源的API
                        println("onSplashAdClose")
                        // The caller's callback runs before the mediation resources are released;
                        // closing is the only point where a shown splash ad is destroyed.
                        callback()
                        ad.mediationManager?.destroy()
                    }
                })
                val splashView = ad.splashView
                // Existing children are removed so the container holds only this splash view.
                container.removeAllViews()
                container.addView(splashView)
                println("onSplashRenderSuccess ${isMainThread()}")
            }

            // A render failure also invokes the callback, so the caller goes past the splash
            // screen as on a load failure.
            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                println("onSplashRenderFail")
                callback()
            }
        }, 4000)
    }

    /**
     * 销毁各种广告
     */
    fun destroy() {
        // Releases the mediation resources of the last full-screen and rewarded ads; the fields
        // are not cleared, and feed and splash ads are released by destroyFeedAd and on splash
        // close instead.
        screenAd?.mediationManager?.destroy()
        ttRewardAd?.mediationManager?.destroy()
    }
}
