/*
 * Runs the VIP recharge screen. Packages from viewModel.vipConfig fill a three-column grid, and
 * the pay button requests a payment URL for the selected package. That URL opens in
 * WebViewActivity through launcherPay, and a RESULT_OK return triggers a user-info check that
 * confirms the purchase. Back presses, from the button or the key, show RetentionDialog once after
 * the config has loaded; its choice returns here through onDialogClick as a config id. When
 * started with a videoId and ads enabled, RewardDialog runs a chain of two rewarded ads that ends
 * in viewModel.videoUnlock. retentionShowed is shared by the back handling and the payment
 * responses.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.model.dp2px
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.spannableString
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.model.chuanshanjia.GroMoreHelper
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.RechargeConfig
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.FlipperAdapter
import com.rensarix.hhjc.view.adapter.RechargeAdapter
import com.rensarix.hhjc.view.adapter.RechargeLoopAdapter
import com.rensarix.hhjc.view.dialog.RetentionDialog
import com.rensarix.hhjc.view.dialog.RewardDialog
import com.rensarix.hhjc.view.widget.AutoScrollRcView
import com.rensarix.hhjc.view.widget.GridItemDecoration
import com.rensarix.hhjc.viewmodel.RechargeViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class RechargeActivity : BaseActivity(), DialogClickListener {
    /**
     * startBanner binds three pages, and each page's position indexes this list, so positions 0 to
     * 2 map to these three images.
     */
    val bannerIds = arrayListOf(
        R.mipmap.recharge_banner_one,
        R.mipmap.recharge_banner_two,
        R.mipmap.recharge_banner_three
    )
    private val viewModel: RechargeViewModel by viewModels()
    private var adapter: RechargeAdapter? = null
    private var autoScrollRcView: AutoScrollRcView? = null
    /**
     * Stays null until the config loads or the user taps a package; the pay button ignores taps
     * while it is null.
     */
    private var selectConfig: RechargeConfig? = null
    /**
     * Set after the retention dialog is shown once, and after any pay-URL response except
     * NOT_LOGIN. Once it is set, back presses finish the activity directly.
     */
    private var retentionShowed: Boolean = false
    private var vipConfigRps: VipConfigRps? = null
    private var tvRechargeText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge)

        val banner = findViewById<Banner<String, BannerImageAdapter<String>>>(R.id.recharge_banner)
        autoScrollRcView = findViewById(R.id.recharge_auto_rv)
        val flipperView = findViewById<AdapterViewFlipper>(R.id.recharge_adapter_flipper_view)
        val rv = findViewById<RecyclerView>(R.id.recharge_rv_package_list)
        val rechargeTv = findViewById<TextView>(R.id.recharge_tv_recharge)
        val cbAgreement = findViewById<CheckBox>(R.id.recharge_cb_agreement)
        val tvAgreement = findViewById<TextView>(R.id.recharge_tv_agreement)
        tvRechargeText = findViewById<TextView>(R.id.recharge_tv_top_text)
        val ivBack = findViewById<ImageView>(R.id.recharge_iv_back)
        addStatusHeightMargin(ivBack)

        // The grid has three columns and vertical scrolling disabled, so all packages lay out at
        // full height inside the page.
        rv.addItemDecoration(GridItemDecoration(3, dp2px(this, 6F), dp2px(this, 3F)))
        rv.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val agreementStr = String.format(getString(R.string.i_agree), "《会员服务协议》")
        tvAgreement.text = agreementStr.spannableString(
            resources.getColor(
                R.color.blue
            ), arrayListOf("《会员服务协议》")
        ) {
            val intent = Intent(this, WebViewActivity::class.java)
            // Drops the first and last characters, which are the title brackets, so only the inner
            // name becomes the page title.
            intent.putExtra("title", it.substring(1, it.length - 1))
            startActivity(intent)
        }
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // The observer sets isChecked from the stored value. If that value differs from the
        // current state, CheckBox fires the listener below, which saves the same value again.
        viewModel.getVipAgree(this, this).observe(this) { agree ->
            cbAgreement.isChecked = agree
        }
        cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            viewModel.saveVipAgree(this, this, isChecked)
        }

        // Checks run in order: no selection does nothing, no login opens the login screen, an
        // unchecked agreement shows a toast, and otherwise the pay URL is requested.
        rechargeTv.setOnClickListener(ClickProxy {
            if (selectConfig == null) return@ClickProxy

            if (loginData == null) {
                startActivityFromBottom(this, Intent(this, LoginActivity::class.java))
                return@ClickProxy
            }

            if (cbAgreement.isChecked) {
                vipPayUrl(selectConfig?.config_id ?: 0)
            } else {
                toast(this, "请同意会员服务协议")
            }
        })
        ivBack.setOnClickListener(ClickProxy {
            // The first press after the config has loaded shows the retention dialog; later
            // presses close the screen.
            if (vipConfigRps != null && !retentionShowed) {
                retentionShowed = true
                RetentionDialog(this, vipConfigRps?.data?.vip_delay_config, this).show()
            } else {
                finish()
            }
        })

        // lockNum and videoList are read only when ads are enabled and videoId is above 0; this is
        // also the only path that opens the reward dialog.
        videoId = intent.getIntExtra("videoId", 0)
        if (isShowAd() && videoId > 0) {
            lockNum = intent.getIntExtra("lockNum", 0)
            videoList = intent.getParcelableArrayListExtra<PlayVideo>("videos")
            viewModel.setLockNum(lockNum)
            rewardDialog.show()
        }

        // Three null entries act as placeholders until setData replaces them with the loaded
        // packages.
        adapter = RechargeAdapter(arrayListOf(null, null, null), false)
        adapter?.setOnAdapterListener(object : AdapterActionListener {
            override fun onAdapterAction(type: Int, data: Any?) {
                // The adapter passes the tapped RechargeConfig as data; the label then shows that
                // package's market price.
                selectConfig = data as RechargeConfig
                tvRechargeText?.let {
                    it.text = String.format(getString(R.string.old_price_is), selectConfig?.market_price)
                }
            }
        })
        rv.adapter = adapter
        // On success, the stored response enables the retention dialog, the first package is
        // preselected and its price is shown. On failure, only the message is shown and the price
        // label stays in its layout state.
        viewModel.vipConfig(this).observe(this) {
            if (it.code == BaseRps.SUCCESS) {
                vipConfigRps = it
                val configList = it.data?.recharge_config ?: arrayListOf()
                adapter?.setData(configList)
                if (configList.isNotEmpty()) {
                    selectConfig = configList[0]
                    tvRechargeText?.let {
                        it.text = String.format(
                            getString(R.string.old_price_is),
                            configList[0].market_price
                        )
                    }
                }
                tvRechargeText?.visibility = View.VISIBLE
            } else {
                toast(this, it.msg)
            }
        }

        // The three empty strings only set the page count; the images come from bannerIds by
        // position.
        startBanner(banner, arrayListOf("", "", ""))

        flipperView.adapter = FlipperAdapter(arrayListOf())

        // This list is not touchable. Its position is reset after layout through post, and onPause
        // and onResume stop and restart its scrolling.
        autoScrollRcView?.let {
            it.enableTouch(false)
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = RechargeLoopAdapter(arrayListOf())
            it.post {
                it.resetPosition()
            }
        }
    }

    private fun startBanner(
        banner: Banner<String, BannerImageAdapter<String>>,
        banners: List<String>
    ) {
        banner.addBannerLifecycleObserver(this)
        banner.setAdapter(object : BannerImageAdapter<String>(banners) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                holder.imageView.setImageResource(bannerIds[position])
            }
        })
    }

    private var lockNum: Int = 0
    private var videoId: Int = 0
    private var videoList: ArrayList<PlayVideo>? = null
    private fun unlock(videoId: Int) {
        // The observer is attached only when the returned LiveData has none, so repeat calls that
        // get the same LiveData do not stack observers.
        val data = viewModel.videoUnlock(this, videoId, videoList!!)
        if (!data.hasObservers()) {
            data.observe(this) {
                if (it.code == BaseRps.SUCCESS) {
                    // On success, any message other than "noMoreUnLock" reopens the reward dialog
                    // in next-unlock mode. That message instead returns RESULT_OK and closes the
                    // screen. Either way the message is shown and the progress bar is dismissed.
                    if (it.msg != "noMoreUnLock") {
                        rewardDialog.showUnlockNext()
                        rewardDialog.show()
                    } else {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
                toast(this, it.msg)
                progressBar.dismiss()
            }
        }
    }

    private val groMoreHelper = GroMoreHelper()
    /**
     * The dialog is built lazily on first show. WATCH requires login, then starts the ad chain.
     * Any other type carries a Boolean and finishes with RESULT_OK only when the user closed the
     * dialog.
     */
    private val rewardDialog by lazy {
        RewardDialog(this, object : DialogClickListener {
            override fun onDialogClick(type: Int, data: Any) {
                if (type == RewardDialog.WATCH) {
                    if (loginData == null) {
                        startActivityFromBottom(
                            this@RechargeActivity,
                            Intent(this@RechargeActivity, LoginActivity::class.java)
                        )
                        return
                    }
                    progressBar.show()
                    showReward()
                } else {
                    val isCloseByUser = data as Boolean
                    if (isCloseByUser) {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            }

        })
    }
    /**
     * Counts the ads closed toward the current unlock; rewardCount is how many are needed.
     */
    private var adShowCount: Int = 0
    private val rewardCount = 2
    internal fun showReward() {
        // An error stops the chain with a toast. Each close increments the count. For example, the
        // first close makes it 1, shows "1 more" and plays another ad. The second close makes it
        // 2, which unlocks. Other action values are ignored.
        groMoreHelper.showReward(this) {
            when (it) {
                GroMoreHelper.AD_ACTION_ERROR -> {
                    progressBar.dismiss()
                    toast(this, resources.getString(R.string.network_error))
                }
                GroMoreHelper.AD_ACTION_CLOSE -> {
                    adShowCount++
                    if (adShowCount < rewardCount) {//观看次数小于规定次数
                        toast(
                            this,
                            "再观看" + (rewardCount - adShowCount) + "个激励视频即可解锁"
                        )
                    }
                    if (adShowCount == rewardCount) {
                        // the next unlock counts its ads from zero again
                        adShowCount = 0
                        unlock(videoId)
                    } else {
                        showReward()
                    }
                }
            }
        }
    }

    /**
     * The launcher is registered as a field initializer, before the activity starts, as the
     * Activity Result API requires. Only RESULT_OK from the payment page triggers a check.
     */
    private val launcherPay =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                checkPayResult()
            }
        }

    /**
     * Payment is confirmed by fetching user info again. On success, userLiveData is set to 1, the
     * new vip_end date is shown and the screen returns RESULT_OK.
     */
    private fun checkPayResult() {
        progressBar.show()
        viewModel.getUserInfo(this, this).observe(this) {
            if (it.code == BaseRps.SUCCESS) {
                userLiveData.value = 1
                toast(this, "充值成功，有效期至：" + it.data?.vip_end)
                setResult(RESULT_OK, Intent())
                finish()
            } else {
                toast(this, "充值失败")
            }
            progressBar.dismiss()
        }
    }

    /**
     * SUCCESS opens the payment page through launcherPay. NOT_LOGIN clears a stale local login and
     * opens the login screen. Any other code only shows its message. Every response dismisses the
     * progress bar shown here.
     */
    private fun vipPayUrl(configId: Int) {
        progressBar.show()
        val data = viewModel.payUrl(this, this, configId)
        if (!data.hasObservers()) {
            data.observe(this) {
                when (it.code) {
                    BaseRps.SUCCESS -> {
                        retentionShowed = true
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("title", "支付页")
                        intent.putExtra("url", it.data?.pay_url ?: "")
                        launcherPay.launch(intent)
                    }

                    BaseRps.NOT_LOGIN -> {
                        if (loginData != null) {
                            notifyLogout()
                        }
                        toast(this, it.msg)
                        startActivityFromBottom(this, Intent(this, LoginActivity::class.java))
                    }

                    else -> {
                        toast(this, it.msg)
                        retentionShowed = true
                    }
                }
                progressBar.dismiss()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Mirrors the back button: the first back press after the config has loaded is consumed to
        // show the retention dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && vipConfigRps != null && !retentionShowed) {
            retentionShowed = true
            RetentionDialog(this, vipConfigRps?.data?.vip_delay_config, this).show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDialogClick(type: Int, data: Any) {
        // The retention dialog returns a config id, and payment starts directly, without the
        // selection, login and agreement checks of the pay button.
        vipPayUrl(data as Int)
    }

    override fun onPause() {
        super.onPause()
        autoScrollRcView?.pauseScroll()
    }

    override fun onResume() {
        super.onResume()
        autoScrollRcView?.startScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ads held by the helper when the screen is destroyed.
        groMoreHelper.destroyAd()
    }
}
