/*
 * Keeps a rolling batch of draw feed ads for the drama feed. loadRenderDrawAd requests a batch and
 * renders each ad in it. getDrawAdView hands the ads out one by one through a shared index,
 * returns a loading placeholder while no batch has arrived, and starts the next load once the last
 * ad of a batch is taken. The ad now on screen is kept across batches so it is not destroyed while
 * visible, and destroy releases everything.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.getScreenWidth
import com.rensarix.hhjc.model.hhjcLog

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 */
class DrawAdHelper {

    private val adCount = 3 // 一次请求加载3条广告

    /**
     * Null until the first batch loads and again after destroy, and getDrawAdView treats null as
     * still loading.
     */
    private var feedAdList: List<TTDrawFeedAd>? = null
    /**
     * The index of the next ad to hand out from feedAdList.
     */
    private var position = 0
    /**
     * The height from the last load, reused when getDrawAdView starts the follow-up load.
     */
    private var adHeight = 0
    private var showingAd: TTDrawFeedAd? = null

    fun loadRenderDrawAd(context: Context, adHeight: Int) {
        this.adHeight = adHeight
        val adSlot: AdSlot = AdSlot.Builder() //广告位id
            .setCodeId("102618409")
            //设置期望宽高
            .setImageAcceptedSize(getScreenWidth(context), adHeight)
            .setAdLoadType(TTAdLoadType.PRELOAD) //标注此次的广告请求用途为预加载
            .setAdCount(adCount)
            .build()
        //请求广告，对请求回调的广告作渲染处理
        TTAdSdk.getAdManager().createAdNative(context).loadDrawFeedAd(
            adSlot,
            object : TTAdNative.DrawFeedAdListener {
                override fun onError(code: Int, message: String?) {
                    hhjcLog("onError code $code msg $message")
                }

                override fun onDrawFeedAdLoad(ttDrawFeedAds: List<TTDrawFeedAd?>?) {
                    hhjcLog("onFeedAdLoad size " + ttDrawFeedAds?.size)
                    // Before the new list replaces the old one, every old ad except the one on
                    // screen is destroyed. The on-screen ad is then appended to the new list, so a
                    // later destroy still reaches it and it is handed out again as the last entry.
                    // For example, a batch of 3 plus the showing ad gives a list of 4.
                    this@DrawAdHelper.destroyShowed()
                    this@DrawAdHelper.feedAdList = ttDrawFeedAds?.let { list ->
                        showingAd?.let { showed ->
                            (list as (MutableList<TTDrawFeedAd?>)).add(showed)
                        }
                        list as List<TTDrawFeedAd>
                    }
                    // 新的一批从头开始取
                    this@DrawAdHelper.position = 0
                    ttDrawFeedAds?.let {
                        renderDrawAds(it)
                    }
                }
            })
    }

    /**
     * 渲染广告
     */
    fun renderDrawAds(drawAds: List<TTDrawFeedAd?>) {
        for (ad in drawAds) {
            // The listener only logs, so an ad whose render fails stays in the list and can still
            // be handed out by getDrawAdView.
            ad?.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    hhjcLog("onRenderSuccess")
                }

                override fun onRenderFail(view: View?, errMsg: String?, code: Int) {
                    hhjcLog("onRenderFail code $code msg $errMsg")
                }

                override fun onAdClick() {
                    hhjcLog("onAdClick")
                }

                override fun onAdShow() {
                    hhjcLog("onAdShow")
                }
            })
            ad?.render()
        }
    }

    fun getDrawAdView(context: Context): View? {
        val feedAdList = this.feedAdList
        if (feedAdList == null) {
            val container = FrameLayout(context)
            val adTips = TextView(context)
            adTips.text = "广告加载中"
            adTips.setTextColor(context.resources.getColor(R.color.gray05))
            container.addView(
                adTips, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.CENTER
                })
            return container
        } else {
            // This reads the current index, then advances it. Each new list starts again at 0.
            val ad = feedAdList[position++]
            showingAd = ad
            // A view may still be attached to an earlier holder, so its old parent is emptied
            // before the view is returned for a new one.
            val oldParent = ad?.adView?.parent
            if (oldParent != null) {
                (oldParent as ViewGroup).removeAllViews()
            }
            // After the last ad is taken, the index wraps to 0 and a new batch is requested. Until
            // that batch arrives, the next calls take ads from the start of the current list.
            if (position == feedAdList.size) {
                position = 0
                this@DrawAdHelper.loadRenderDrawAd(context, adHeight)
            }

            return showingAd?.adView
        }
    }

    private fun destroyShowed() {
        feedAdList?.onEach {
            if (it != showingAd) {
                it.destroy()
            }
        }
    }

    fun destroy() {
        feedAdList?.onEach { it.destroy() }
        feedAdList = null
        showingAd = null
    }
}
