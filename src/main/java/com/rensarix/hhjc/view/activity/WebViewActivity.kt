/*
 * Shows a web page in a WebView, taking the address from the "url" extra or, if that extra is
 * absent, from the "title" extra matched against fixed titles. The title also sets the action bar
 * text and decides in onRestart whether the screen closes itself with RESULT_OK. A WebChromeClient
 * moves a progress bar as pages load. The back key walks the WebView history before it leaves the
 * activity.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.getMetaData
import com.rensarix.hhjc.model.response.ConfigsRps

class WebViewActivity : BaseActivity() {
    private lateinit var webView: WebView
    /**
     * Kept from the intent so that loadUrl and onRestart can branch on it after onCreate. It is
     * empty when the extra is missing.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title") ?: ""
        setContentView(R.layout.activity_web)
        setActionBarTitle(title)

        webView = findViewById(R.id.web_webview)
        val progressBar = findViewById<ProgressBar>(R.id.web_pb_agreement)

        //webview基础设置
        val settings: WebSettings = webView.getSettings()
        // JavaScript and DOM/database storage are turned on so script-driven pages can run and
        // keep local state.
        settings.setJavaScriptEnabled(true)
        settings.setSupportZoom(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // The bar is hidden at 100 and shown again while a later navigation inside the
                // page loads.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }

        // Handles back while the WebView has focus. It returns true to consume the press only when
        // there is history; otherwise false passes the key on.
        webView.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) { //按下
                if (keyCode == KeyEvent.KEYCODE_BACK) { //返回按钮
                    if (webView.canGoBack()) {
                        webView.goBack()
                        return@OnKeyListener true
                    }
                }
            }
            false
        })

        val url = intent.getStringExtra("url")
        if (url != null) {
            webView.loadUrl(url)
        }else {
            // configRps is read as onCreate runs, so the config-based titles need it to be loaded
            // before this point.
            loadUrl(webView, configRps)
        }
    }

    /**
     * For the payment-page title, coming back to this stopped activity finishes it at once with
     * RESULT_OK and an empty Intent, which hands the caller a result.
     */
    override fun onRestart() {
        super.onRestart()
        // 如果是支付页面,返回时带上resultCode=RESULT_OK
        if(title == "支付页") {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * The two agreement titles build their address from the base_url metadata with "/api/"
     * removed, so "X/api/" becomes "X" before the path is appended. A null metadata value throws
     * here. The other four titles read the config and load an empty string when the config or the
     * field is null. Any other title loads nothing.
     */
    private fun loadUrl(webView: WebView, configRps: ConfigsRps?) {
        val cfg = configRps?.data
        when (title) {
            "用户协议" -> {
                webView.loadUrl(
                    getMetaData(this, "base_url")!!.replace("/api/", "") +
                            "/mobile/Article/details/app/hhjc/id/new_user_agreement.html"
                )
            }
            "隐私政策" -> {
                webView.loadUrl(
                    getMetaData(this, "base_url")!!.replace("/api/", "") +
                            "/mobile/Article/details/app/hhjc/id/new_privacy_agreement.html"
                )
            }
            "会员福利" -> {
                webView.loadUrl(cfg?.activity_url ?: "")
            }
            "会员服务协议" -> {
                webView.loadUrl(cfg?.vip_user_argreement ?: "")
            }
            "联系我们" -> {
                webView.loadUrl(cfg?.aboutus_link ?: "")
            }
            "常见问题" -> {
                webView.loadUrl(cfg?.problem_link ?: "")
            }
        }
    }

    /**
     * Covers back presses that the WebView listener did not consume, for example when the WebView
     * lacks focus. With no history, the key falls through to the default back handling.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
            if (webView.canGoBack()) {
                webView.goBack() //返回上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, keyEvent)
    }
}
