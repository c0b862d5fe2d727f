/*
 * Shows a splash ad from SplashAdManager inside the frame container and closes with a fade-out
 * once the ad callback fires.
 */
package com.rensarix.hhjc.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.chuanshanjia.SplashAdManager

/**
 * @Description 展示开屏广告的Activity, 广告结束后关闭
 */
class RestartAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restart_ad)
        val flAdContainer = findViewById<FrameLayout>(R.id.restart_ad_frame_container)
        SplashAdManager.showSplashAd(this, flAdContainer) { //广告回调
            finish()
            overridePendingTransition(0, R.anim.ui_alpha_out)//退出闪屏为透明动画
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {//拦截back键
        // Back is consumed so the ad cannot be skipped with the back key; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
