/*
 * Shows the account cancellation agreement in a WebView and, once its checkbox is ticked, asks
 * UserViewModel to cancel the account. On success, or on a not-logged-in reply while a login is
 * still stored, it clears local login state through notifyLogout and opens MainActivity. Every
 * reply's message is shown as a toast.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.activity.viewModels
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.viewmodel.UserViewModel

class LogOffActivity : BaseActivity() {

    private val viewModel by viewModels<UserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logoff)
        setActionBarTitle("注销账户")

        val checkBox = findViewById<CheckBox>(R.id.logoff_cb_agreement)
        val submit = findViewById<Button>(R.id.logoff_btn_logoff)
        val webView = findViewById<WebView>(R.id.logoff_web_agreement)
        val bar = findViewById<ProgressBar>(R.id.logoff_pb_agreement)
        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            domStorageEnabled = true
            setDatabaseEnabled(true)
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                bar.progress = newProgress
                // Hides the bar once the page reports full progress; nothing here shows it again.
                if (newProgress == 100) bar.visibility = View.GONE
            }
        }
        // The agreement address comes from shared config; if that is not loaded, the WebView is
        // given an empty URL.
        webView.loadUrl(configRps?.data?.cancellation_agreement_url ?: "")


        submit.setOnClickListener(ClickProxy {
            if (checkBox.isChecked) {
                val liveData = viewModel.logOff(this,this)
                // The observer is attached only when the returned LiveData has none, so if logOff
                // returns the same instance on repeated taps, each reply is handled once.
                if (!liveData.hasObservers()) {
                    liveData.observe(this) {
                        when (it.code) {
                            BaseRps.SUCCESS -> {
                                notifyLogout()
                                startActivity(Intent(this@LogOffActivity, MainActivity::class.java))
                            }
                            // A not-logged-in reply clears local state only if a login is still
                            // stored.
                            BaseRps.NOT_LOGIN -> if (loginData != null){
                                notifyLogout()
                                startActivity(Intent(this@LogOffActivity, MainActivity::class.java))
                            }
                        }
                        // Runs for every reply code, including codes that neither branch matches.
                        toast(this@LogOffActivity,it.msg)
                    }
                }
            } else toast(this, "请同意注销协议")
        })
    }

}
