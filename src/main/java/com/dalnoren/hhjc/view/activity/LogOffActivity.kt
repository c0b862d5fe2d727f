/*
 * Shows the account-cancellation screen: a WebView loads the cancellation agreement page whose
 * address comes from the global config, with a progress bar that tracks loading. The submit button
 * works only once the agreement checkbox is ticked. It then collects the view model's logOffFlow
 * off the main thread and handles each result on the main thread. On success it clears the global
 * login state, flags collections and user data for refresh, opens MainActivity and drops the first
 * cached user from the stored user list.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.notifyCollect
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.userListStore
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class LogOffActivity : BaseActivity() {

    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_logoff)
        setActionBarTitle("注销账户")

        val cb = findViewById<CheckBox>(R.id.hhjc_logoff_cb)
        val btn = findViewById<Button>(R.id.hhjc_logoff_btn)

        val webView = findViewById<WebView>(R.id.hhjc_logoff_web_view)
        val progressBar = findViewById<ProgressBar>(R.id.hhjc_logoff_pb_agreement)

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // The bar only disappears once loading reaches 100; at any lower value it stays
                // visible.
                if (newProgress == 100) {
                    progressBar.visibility = View.GONE
                }
            }
        }

        // 加载网页
        val url = configRps?.data?.cancellation_agreement_url ?: ""
        // When the config or its agreement URL is null, an empty string is passed instead.
        webView.loadUrl(url)

        btn.setOnClickListener(ClickProxy {
            if (cb.isChecked) {
                // Each click with the box checked launches a new collector, which lasts until
                // lifecycleScope is cancelled.
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.logOffFlow.collectLatest {
                        // The flow is collected on IO, so the view and navigation work switches
                        // back to Main.
                        withContext(Dispatchers.Main) {
                            if (it.code == BaseRps.SUCCESS) {
                                // The global login response and both notify flags are reset before
                                // MainActivity is started.
                                loginRps = null
                                notifyCollect = true
                                notifyUserUpdate = true
                                startActivity(Intent(this@LogOffActivity, MainActivity::class.java))
                                this@LogOffActivity.removeCacheUser()
                            }
                            // The toast shows the response message whether or not the code is
                            // SUCCESS.
                            toast(this@LogOffActivity, it.msg)
                        }
                    }
                }
            } else {
                toast(this, "请同意注销协议")
            }
        })
    }

    private fun removeCacheUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            // DataStore applies this transform atomically and persists the result. Only the entry
            // at index 0 is removed, and an empty list is written back unchanged.
            userListStore.updateData {
                if (it.datasCount > 0) {
                    it.toBuilder().removeDatas(0).build()
                } else it.toBuilder().build()
            }
        }
    }
}
