/*
 * Hosts the app's main screen: it gates startup on privacy consent, loads remote config, may show
 * a splash ad, then reveals four bottom tabs backed by lazily created fragments. Control runs
 * onCreate, privacyCheck, getAppConfigs, then showMain, which opens the recommend tab and may
 * offer a recharge dialog. Choosing a plan leads through vipPayUrl to a payment web page, and a
 * successful return triggers checkPayResult to refresh user info. switchFragment keeps
 * shownFragment as the single visible fragment and covers first-time loads with the vLoading view.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.getStatusHeight
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.model.chuanshanjia.DjxAdCustomProvider
import com.rensarix.hhjc.model.chuanshanjia.DjxAdListener
import com.rensarix.hhjc.model.chuanshanjia.DjxUnlockListener
import com.rensarix.hhjc.model.chuanshanjia.DpAdListener
import com.rensarix.hhjc.model.chuanshanjia.DramaListener
import com.rensarix.hhjc.model.chuanshanjia.DrawAdHelper
import com.rensarix.hhjc.model.chuanshanjia.GroMoreHelper
import com.rensarix.hhjc.model.chuanshanjia.HideClickListener
import com.rensarix.hhjc.model.chuanshanjia.SplashAdManager
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.dialog.PrivacyDialog
import com.rensarix.hhjc.view.dialog.RechargeDialog
import com.rensarix.hhjc.view.fragment.MyFragment
import com.rensarix.hhjc.view.fragment.RecommendFragment
import com.rensarix.hhjc.view.widget.NavigationHelper
import com.rensarix.hhjc.viewmodel.MainViewModel
import com.tencent.tauth.Tencent

class MainActivity : BaseActivity() {

    /**
     * Measured once, on first use. The drama tab uses it as top padding and the short-video feed
     * uses half of it, so a 48 px status bar gives a 24 px title margin.
     */
    private val statusHeight by lazy { getStatusHeight(this) }

    /**
     * Non-private and lateinit; both are assigned in onCreate, and reading them before that
     * throws.
     */
    lateinit var navigationHelper: NavigationHelper
    lateinit var adLayout: FrameLayout
    private lateinit var splashLayout: FrameLayout
    private lateinit var vLoading: TextView
    private lateinit var fragmentContainer: FrameLayout
    private lateinit var navigationView: ConstraintLayout
    internal val mainViewModel by viewModels<MainViewModel>()

    /******************************************* 横版视频fragment ************************************************/
    private val recommendFragment by lazy { RecommendFragment() }

    /******************************************* GroMore广告 *****************************************/
    private val groMoreHelper = GroMoreHelper()

    /******************************************* 短剧fragment *****************************************/
    private val djxFragment by lazy {
        //解锁配置
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC, 5, DjxUnlockListener(groMoreHelper, this)
        )
        // One instance is shared by the ad provider and the drama listener below, so both work on
        // the same draw-ad state.
        val drawAdHelper = DrawAdHelper()
        dramaDetailConfig
            .hideTopInfo(false)                                                    // true 隐藏短剧顶部文字 false 显示短剧顶部文字
            .hideBottomInfo(false)                                                 // true 隐藏短剧底部文字 false 显示短剧底部文字
            .adCustomProvider(DjxAdCustomProvider(this, drawAdHelper))             // 短剧播放中自定义广告插入
            .adListener(DjxAdListener())                                           // 广告监听
            .listener(DramaListener(drawAdHelper))                                 // 短剧监听

        // Built only on the first tap of tab 2, and only after DJXSdk.isStartSuccess() passed, so
        // the SDK is started before the factory is used.
        DJXSdk.factory().createDramaHome(DJXWidgetDramaHomeParams.obtain(dramaDetailConfig).showBackBtn(false)).fragment
    }

    /******************************************* 短视频配置 *****************************************/
    private val shortFragment by lazy {
        // Like djxFragment, created on the first tap of tab 3 and only after
        // DPSdk.isStartSuccess() passed.
        DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .adOffset(0)                                                        //广告位置
                .drawContentType(1)                                                 //视频类型
                .hideClose(true, HideClickListener())                       //是否隐藏关闭按钮，误触监听
                .adListener(DpAdListener())
                .titleTopMargin(statusHeight / 2)
        ).fragment
    }

    /******************************************* 我的fragment *****************************************/
    private val myFragment by lazy { MyFragment() }
    /**
     * The fragment currently shown, or null before the first switchFragment call; the next switch
     * hides it.
     */
    private var shownFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        splashLayout = findViewById(R.id.main_frame_layout_splash)
        vLoading = findViewById(R.id.main_v_fragment_loading)
        adLayout = findViewById(R.id.main_frame_layout_ad)
        fragmentContainer = findViewById(R.id.main_frame_fragment_container)
        navigationView = findViewById(R.id.main_constraint_bottom)

        //底部导航切换tab
        navigationHelper = NavigationHelper(this, navigationView).apply {
            // Each tab id maps to a fixed position from 0 to 3, which showLoading and the
            // post-commit styling read.
            bind { view ->
                when (view.id) {
                    R.id.bottom_navigation_v_tab1 -> {
                        switchFragment(recommendFragment, 0)
                    }

                    R.id.bottom_navigation_v_tab2 -> {
                        if (DJXSdk.isStartSuccess()) {
                            // The player from getExoPlayerHelper is stopped before the SDK feed is
                            // shown. Tabs 1 and 4 leave it as it is.
                            getExoPlayerHelper(this@MainActivity).exoPlayer.stop()
                            switchFragment(djxFragment, 1)
                        } else {
                            toast(this@MainActivity, "初始化失败")
                        }
                    }

                    R.id.bottom_navigation_v_tab3 -> {
                        if (DPSdk.isStartSuccess()) {
                            getExoPlayerHelper(this@MainActivity).exoPlayer.stop()
                            switchFragment(shortFragment, 2)
                        } else {
                            toast(this@MainActivity, "初始化失败")
                        }
                    }

                    R.id.bottom_navigation_v_tab4 -> {
                        switchFragment(myFragment, 3)
                    }
                }
            }
        }

        //隐私政策检测
        privacyCheck()
    }

    /**
     * 切换fragment tag
     */
    private fun switchFragment(fragment: Fragment, position: Int) {
        val transaction = supportFragmentManager.beginTransaction()

        //切换成功前显示loading背景
        if (!fragment.isAdded) {
            // The loading cover appears only on a fragment's first add, because later switches
            // reuse its existing view.
            showLoading(position)
            transaction.add(R.id.main_frame_fragment_container, fragment)
        }
        // A fragment that is already visible is left as is, so tapping the current tab neither
        // hides it nor changes shownFragment; the commit still runs with an empty transaction.
        if (!fragment.isVisible) {
            // Hiding the previous fragment keeps exactly one fragment visible in the container.
            shownFragment?.let { transaction.hide(it) }
            shownFragment = fragment
            transaction.show(fragment)
        }
        // commit() is asynchronous, so the view work below is posted to run on a later main-thread
        // pass rather than right away.
        transaction.commit()

        //切换完成后，隐藏loading背景
        fragmentContainer.post {
            //短剧页面设置背景并留出状态栏高度
            if (position == 1) {
                // The black background and status-bar padding are applied on every switch to
                // position 1, and are applied again if they were already set.
                shownFragment?.view?.let {
                    it.setBackgroundColor(it.resources.getColor(R.color.black01))
                    it.setPadding(0, statusHeight, 0, 0)
                }
            }
            // The cover is always hidden here, including at position 0, where showLoading never
            // showed it.
            vLoading.visibility = View.GONE
        }
    }

    /**
     * Passes activity results to the Tencent SDK so its login or share flows can finish; no
     * listener is given.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    /**
     * 切换提示背景
     */
    private fun showLoading(position: Int) {
        //推荐切其他不用设置
        if (position == 0) return

        //设置不同的背景颜色
        if (position != 3) {
            // Positions 1 and 2 get a black cover and position 3 a white one. For example, a first
            // switch to the tab at position 3 shows a white cover until the post runs.
            vLoading.setBackgroundColor(resources.getColor(R.color.black))
        } else {
            vLoading.setBackgroundColor(resources.getColor(R.color.white))
        }
        vLoading.visibility = View.VISIBLE
    }

    /**
     * 显示主页面
     */
    internal fun showMain() {
        //隐藏闪屏页
        splashLayout.visibility = View.GONE

        //显示主页面和导航
        navigationView.visibility = View.VISIBLE
        // The splash layout is hidden before the tabs appear, so a splash ad drawn into adLayout
        // is not shown over the recommend tab.
        switchFragment(recommendFragment, 0)

        //未充值显示充值弹窗
        val user = loginData?.user
        // A missing user, or a user whose vip_type is 0, gets the recharge dialog. The dialog's
        // data is cast to an Int plan id, and a non-Int value would throw.
        if (user == null || user.vip_type == 0) {
            RechargeDialog(this, mainViewModel,
                object : DialogClickListener {
                    override fun onDialogClick(type: Int, data: Any) {
                        vipPayUrl(data as Int)
                    }
                }).show()
        }
    }

    /**
     * Called after consent, either from privacyCheck or from the dialog's agree action.
     */
    internal fun getAppConfigs() {
        //闪屏页初始化配置
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        val title = resources.getString(R.string.app_name)
        // versionName!! throws if the package has no version name.
        mainViewModel.getConfig(this, this, title, versionName!!)
            .observe(this) {
                if (it.code == BaseRps.SUCCESS) {
                    //有配置且未关闭广告时显示广告，加载不到广告就直接显示主页面
                    if (configRps != null && (configRps?.data == null || configRps?.data?.isOpenAd != 0)) {
                        SplashAdManager.loadSplashAd(this) { loadSuccess ->
                            if (loadSuccess) {
                                // showMain runs once the ad finishes, and also directly when no ad
                                // loaded, so both paths end in the same state.
                                SplashAdManager.showSplashAd(this, adLayout) { showMain() }
                            } else showMain()
                        }
                    } else showMain()
                } else {
                    // On a config error only a toast is shown, and showMain is not called on this
                    // path.
                    toast(this, it.msg)
                }
            }
    }

    /**
     * The consent LiveData decides between starting config loading straight away and showing the
     * privacy dialog first.
     */
    private fun privacyCheck() {
        //是否同意隐私政策
        mainViewModel.getLauncherAgree(this, this).observe(this) { it ->
            if (it) {
                getAppConfigs()
            } else {
                PrivacyDialog(this, object : DialogClickListener {
                    override fun onDialogClick(type: Int, data: Any) {
                        when (type) {
                            //查看协议
                            PrivacyDialog.AGREEMENT_PRIVACY -> {
                                // Drops the first and last characters of the passed text to form
                                // the page title, so a 6-character string keeps its middle 4.
                                val extra = data as String
                                val intent = Intent(this@MainActivity, WebViewActivity::class.java)
                                    .putExtra("title", extra.substring(1, extra.length - 1))
                                startActivity(intent)
                            }

                            //同意
                            PrivacyDialog.AGREE -> {
                                // Config loading starts before the agreement is saved.
                                getAppConfigs()
                                mainViewModel.saveLauncherAgree(this@MainActivity, this@MainActivity)
                            }

                            //不同意
                            PrivacyDialog.DISAGREE -> finish()
                        }
                    }
                }).show()
            }
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires.
     */
    private val launcherPay = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            checkPayResult()
        }
    }

    /**
     * Shows progress, asks for a payment URL for the chosen plan, and opens it in WebViewActivity
     * through launcherPay.
     */
    private fun vipPayUrl(configId: Int) {
        progressBar.show()
        val data = mainViewModel.payUrl(this, this, configId)
        // An observer is attached only when the returned LiveData has none, so a LiveData instance
        // returned again does not gain a second observer that would open the payment page twice.
        if (!data.hasObservers()) {
            data.observe(this) {
                when (it.code) {
                    BaseRps.SUCCESS -> {
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("title", "支付页")
                        // A missing pay_url becomes an empty string, and the web page is still
                        // launched.
                        intent.putExtra("url", it.data?.pay_url ?: "")
                        launcherPay.launch(intent)
                    }

                    BaseRps.NOT_LOGIN -> {
                        // notifyLogout runs only if login data is still present, and the login
                        // screen opens either way.
                        if (loginData != null) {
                            notifyLogout()
                        }
                        toast(this, it.msg)
                        startActivityFromBottom(this, Intent(this, LoginActivity::class.java))
                    }

                    else -> toast(this, it.msg)
                }
                // Progress is dismissed after every outcome, including the else branch.
                progressBar.dismiss()
            }
        }
    }

    private fun checkPayResult() {
        progressBar.show()
        // This runs only when the payment activity returns RESULT_OK. Fresh user info is the
        // signal for whether the recharge took effect.
        mainViewModel.getUserInfo(this, this).observe(this) {
            when (it.code) {
                BaseRps.SUCCESS -> {
                    // Setting userLiveData tells observers that user info changed; the main
                    // screen stays open.
                    userLiveData.value = 1
                    // If data or vip_end is null, the message shows the text "null" in place of
                    // the date.
                    toast(this, "充值成功，有效期至：${it.data?.vip_end}")
                }

                else -> toast(this, "充值失败")
            }
            progressBar.dismiss()
        }
    }
}
