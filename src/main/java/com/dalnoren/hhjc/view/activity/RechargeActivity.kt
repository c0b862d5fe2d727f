/*
 * Shows a grid of recharge options loaded from RechargeViewModel, requests a payment URL for the
 * selected option and opens it in WebViewActivity, then re-fetches the user through UserViewModel
 * on return to check whether VIP took effect. Network flows are collected on the IO dispatcher,
 * and each result is handled on the main thread. The retentionShowed and goPay flags are shared by
 * the click handlers, onResume and onKeyDown. retentionShowed lets RetentionDialog appear at most
 * once per activity instance, and goPay makes only the next onResume check the user. Any dialog
 * action calls vipPayUrl again through onDialogClick.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.loginSuccessToMain
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.model.paySuccess
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.RechargeConfig
import com.dalnoren.hhjc.model.response.VipConfigRps
import com.dalnoren.hhjc.model.response.VipPayUrlRps
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.VipConfigAdapter
import com.dalnoren.hhjc.view.dialog.RetentionDialog
import com.dalnoren.hhjc.view.widget.GridItemDecoration
import com.dalnoren.hhjc.viewmodel.RechargeViewModel
import com.dalnoren.hhjc.viewmodel.UserViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class RechargeActivity : BaseActivity(), DialogClickListener {

    private val viewModel: RechargeViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    private var adapter: VipConfigAdapter? = null
    /**
     * Set only after a successful config load; its non-null value is what allows the retention
     * dialog, and its vip_delay_config is passed to that dialog.
     */
    private var vipConfigRps: VipConfigRps? = null

    private var payUrlRps: VipPayUrlRps? = null
    /**
     * Once true, the back view and back key finish normally instead of offering the dialog; it is
     * set when the dialog is shown and after any payment-URL result except code 1001.
     */
    private var retentionShowed: Boolean = false
    /**
     * True between opening the payment page and the next onResume, which clears it so the user
     * check runs once per payment attempt.
     */
    private var goPay: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_vip_recharge)

        val recyclerView: RecyclerView = findViewById(R.id.hhjc_vip_recharge_rv)
        val btn: Button = findViewById(R.id.hhjc_vip_recharge_btn)
        val backView = findViewById<View>(R.id.hhjc_vip_recharge_back)

        recyclerView.addItemDecoration(GridItemDecoration(dp2px(this, 6f)))
        recyclerView.layoutManager = GridLayoutManager(this, 3)

        // collectLatest cancels handling of an earlier emission if a newer one arrives, and views
        // are touched only after switching to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.vipConfig().collectLatest { data ->
                withContext(Dispatchers.Main) {
                    if (data.code == BaseRps.SUCCESS) {
                        vipConfigRps = data
                        // A missing data block or list yields an empty grid rather than an error.
                        val list: List<RechargeConfig> = data.data?.recharge_config ?: arrayListOf()
                        adapter = VipConfigAdapter(list)
                        recyclerView.adapter = adapter
                    } else {
                        toast(this@RechargeActivity, data.msg)
                    }
                }
            }
        }

        btn.setOnClickListener(ClickProxy {
            // adapter stays null until the config succeeds, so the button does nothing before
            // options exist.
            if (adapter == null) {
                return@ClickProxy
            }
            vipPayUrl()
        })

        backView.setOnClickListener(ClickProxy {

            // Same check as onKeyDown, so the on-screen back control and the hardware back key
            // share one chance to show the dialog.
            if (vipConfigRps != null && !retentionShowed) {
                retentionShowed = true
                val vipDelayConfig = vipConfigRps?.data?.vip_delay_config
                RetentionDialog(
                    this,
                    vipDelayConfig,
                    this
                ).show()
            } else {
                finish()
            }
        })
    }

    private fun vipPayUrl() {
        // With no selection configId is null, and 0 is passed to vipPayUrl as the id.
        val configId = adapter?.select?.config_id

        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.vipPayUrl(configId ?: 0).collectLatest { data ->
                withContext(Dispatchers.Main) {
                    if (data.code == BaseRps.SUCCESS) {
                        payUrlRps = data
                        // After a successful payment request, leaving the page no longer offers
                        // the dialog.
                        retentionShowed = true
                        goPay = true
                        val intent = Intent(
                            this@RechargeActivity,
                            WebViewActivity::class.java
                        )
                        intent.putExtra("title", "支付页")
                        intent.putExtra("url", data.data?.pay_url ?: "")
                        startActivity(intent)
                    } else if (data.code == 1001) {
                        loginSuccessToMain = false
                        toast(this@RechargeActivity, data.msg)
                        startActivity(
                            Intent(
                                this@RechargeActivity,
                                LoginActivity::class.java
                            )
                        )
                        overridePendingTransition(
                            R.anim.hhjc_bottom_enter,
                            R.anim.hhjc_bottom_exit
                        )
                    } else {
                        toast(this@RechargeActivity, data.msg)
                        retentionShowed = true
                    }
                    // Runs for every result branch, closing the spinner shown at the end of
                    // vipPayUrl.
                    progressBar.dismiss()
                }
            }
        }

        // This call runs on the main thread, and the dismiss is queued to Main, so the spinner is
        // always shown before any result can dismiss it.
        progressBar.show()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the payment page: reload the user to see whether the VIP took effect
        if (goPay) {
            goPay = false
            progressBar.show()
            lifecycleScope.launch(Dispatchers.IO) {
                userViewModel.userInfo().collectLatest { rps ->
                    withContext(Dispatchers.Main) {
                        progressBar.dismiss()
                        if (rps.code == BaseRps.SUCCESS) {
                            val data = rps.data
                            // Any vip_type other than 0 counts as active VIP: the shared
                            // notifyUserUpdate and paySuccess flags are set and the page closes;
                            // with 0 the page stays open.
                            if (data?.vip_type != 0) {
                                notifyUserUpdate = true
                                paySuccess = true
                                toast(
                                    this@RechargeActivity,
                                    "充值成功，有效期至：${data?.vip_end}"
                                )
                                finish()
                            }
                        } else {
                            toast(this@RechargeActivity, rps.msg)
                        }
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back press after the config loads is intercepted; returning true
            // consumes it so the activity stays open.
            if (vipConfigRps != null && !retentionShowed) {
                retentionShowed = true
                val vipDelayConfig = vipConfigRps?.data?.vip_delay_config
                RetentionDialog(
                    this,
                    vipDelayConfig,
                    this
                ).show()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any click from the dialog, whatever its type or data, starts a payment request for the
     * current selection.
     */
    override fun onDialogClick(type: Int, data: Any) {
        vipPayUrl()
    }

}
