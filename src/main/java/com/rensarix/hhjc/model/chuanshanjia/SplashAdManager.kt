/*
 * Loads and shows a full-screen splash ad through the ByteDance ad SDK, keeping at most one
 * rendered ad in a field shared by every caller. loadSplashAd stores an ad only after it renders,
 * so showSplashAd only ever attaches a ready view. When no ad is stored, showSplashAd starts a
 * load for next time and returns through its callback at once. Closing a shown ad destroys it,
 * clears the field and starts the next load, so each ad is shown at most once.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rensarix.hhjc.model.getScreenHeight
import com.rensarix.hhjc.model.getScreenWidth
import com.rensarix.hhjc.model.getStatusHeight
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.model.px2dp

object SplashAdManager {
    private var splashAd: CSJSplashAd? = null

    fun loadSplashAd(activity: AppCompatActivity, callback: (Boolean) -> Unit) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val width = getScreenWidth(activity)
        // Height adds the status bar so the ad covers the whole display: 2340 px screen plus 80 px
        // status bar requests 2420 px as the image size, and its dp value as the express size.
        val height = getScreenHeight(activity) + getStatusHeight(activity)
        val slot = AdSlot.Builder()
            .setCodeId("102573794")
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(px2dp(activity, width), px2dp(activity, height))
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        // The callback fires once per load: false on load or render failure, true after render.
        mTTAdNative.loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Only render success or a failure reports to the callback, so a loaded but unrendered
            // ad never reaches showSplashAd.
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                hhjcLog("onSplashLoadSuccess")
            }

            override fun onSplashLoadFail(error: CSJAdError) {
                hhjcLog("onSplashLoadFail code ${error.code} msg ${error.msg}")
                callback(false)
            }

            // Storing the ad here, and not on load success, is what lets showSplashAd treat a
            // non-null field as ready to display.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                splashAd = ad
                callback(true)
                hhjcLog("onSplashRenderSuccess")
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                hhjcLog("onSplashRenderFail")
                callback(false)
            }
        }, 4000)
    }

    fun showSplashAd(
        activity: AppCompatActivity,
        container: ViewGroup,
        callback: () -> Unit
    ) {
        // With no rendered ad the caller is not kept waiting on the network; the empty-callback
        // load only refills the field for a later call.
        if (splashAd == null) {
            loadSplashAd(activity) {}
            callback()
            return
        }
        splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                hhjcLog("onSplashAdShow")
            }

            override fun onSplashAdClick(ad: CSJSplashAd) {
                hhjcLog("onSplashAdClick")
            }

            // The caller resumes first, then the finished ad is released and cleared before the
            // next load, so a new ad cannot be destroyed by mistake.
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                hhjcLog("onSplashAdClose")
                callback.invoke()
                splashAd?.mediationManager?.destroy()
                splashAd = null
                loadSplashAd(activity) {}
            }
        })
        // Clearing the container first leaves the ad view as its only child.
        splashAd?.splashView?.let {
            container.removeAllViews()
            container.addView(it)
        }
    }
}
