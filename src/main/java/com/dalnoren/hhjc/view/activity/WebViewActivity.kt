/*
 * Shows a web page chosen either by a "url" extra or by matching the screen title against links in
 * a config response. onCreate sets up the WebView with JavaScript, zoom and storage enabled. It
 * also wires a progress bar fed by WebChromeClient and back-key handling that walks the page
 * history first. The page source is picked in this order: the explicit url, then the cached
 * configRps, then a fetch through ConfigViewModel.
 */
package com.dalnoren.hhjc.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.ConfigsRps
import com.dalnoren.hhjc.viewmodel.ConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * description: 用于展示协议WebView展示
 */
class WebViewActivity : BaseActivity() {

    private var title: String = ""
    private val viewModel by viewModels<ConfigViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_agreement)
        // title drives both the action bar text and the config field that loadUrl picks. A missing
        // extra becomes the empty string, which matches none of loadUrl's cases.
        this.title = intent.getStringExtra("title") ?: ""
        setActionBarTitle(title)
        val webView: WebView = findViewById(R.id.hhjc_web_view)
        val webProgress: ProgressBar =  findViewById(R.id.hhjc_pb_agreement)

        with(webView.settings) {
            javaScriptEnabled = true  //开启JavaScript支持
            setSupportZoom(true)
            domStorageEnabled = true
            databaseEnabled = true
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    webProgress.progress = newProgress
                    // The bar is hidden at 100 and shown again while a later page load runs.
                    if (newProgress == 100) {
                        webProgress.visibility = View.GONE
                    } else {
                        webProgress.visibility = View.VISIBLE
                    }
                }
            }
            // Only the key-down of back is consumed, and only while the WebView has history. Every
            // other event returns false so the activity's normal back handling runs.
            webView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webView.canGoBack()) {
                            webView.goBack()
                            return@setOnKeyListener true
                        }
                    }
                }
                false
            }
        }
        val url = intent.getStringExtra("url")
        if (url != null) {
            webView.loadUrl(url)
        } else if (configRps != null) {
            loadUrl(webView, configRps!!)
        } else
            getConfigs(webView)
    }


    override fun onRestart() {
        super.onRestart()
        //支付页返回时直接关闭
        if (title == "支付页") {
            finish()
        }
    }

    private fun getConfigs(webView: WebView) {
        // The flow is collected on IO, but the WebView has to be touched on the main thread, hence
        // the switch to Dispatchers.Main. collectLatest drops an unfinished block when a newer
        // emission arrives. A non-success code loads nothing.
        lifecycleScope.launch(Dispatchers.IO){
            viewModel.config().collectLatest {
                withContext(Dispatchers.Main){
                    if (it.code == BaseRps.SUCCESS)
                        loadUrl(webView,it)
                }
            }
        }
    }

    private fun loadUrl(webView: WebView,configRps: ConfigsRps){
        // An unrecognised title loads nothing. For a known title with null data or a null link,
        // loadUrl falls back to an empty string.
        when (title) {
            "常见问题" -> {
                webView.loadUrl(configRps.data?.problem_link ?: "")
            }
            "隐私政策" -> {
                webView.loadUrl(configRps.data?.new_privacy_agreement_url ?: "")
            }
            "用户协议" -> {
                webView.loadUrl(configRps.data?.new_user_agreement_url ?: "")
            }
            "联系我们" -> {
                webView.loadUrl(configRps.data?.aboutus_link ?: "")
            }
        }
    }
}
