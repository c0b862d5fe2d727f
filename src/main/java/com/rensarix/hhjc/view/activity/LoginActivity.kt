/*
 * Shows the login screen, which signs in with phone number and password or through a WeChat
 * authorization request, both gated by the agreement checkbox. The phone path passes the LiveData
 * from LoginViewModel.login to observeLogin. The WeChat path sends a SendAuth request, receives
 * the code in onNewIntent and passes the LiveData from wxLogin to observeLogin. A successful
 * response updates the shared follow, user and theater LiveData and closes the screen.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.LoginRps
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.showPhoneLogin
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.model.spannableString
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.SpanClickListener
import com.rensarix.hhjc.view.dialog.LoadingDialog
import com.rensarix.hhjc.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

//微信开放平台 AppID
private const val APP_ID = "YOUR_WECHAT_APP_ID"

/**
 * @Description  登录页, 支持手机号密码登录与微信授权登录
 */
class LoginActivity : AppCompatActivity() {

    private val viewModel by viewModels<LoginViewModel>()

    //加载对话框
    private val loadingDialog by lazy {
        // Created on first use; shown when a request starts and dismissed after a response or when
        // a new intent arrives without a code.
        LoadingDialog(this, R.color.green_03)
    }

    /**
     * Kept so onDestroy can cancel the repeating background animation.
     */
    private var animation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val loginTvAgreement = findViewById<TextView>(R.id.login_tv_agreement)  //用户协议与隐私政策
        val loginCbAgreement = findViewById<CheckBox>(R.id.login_cb_agreement)
        val loginEtPhone = findViewById<EditText>(R.id.login_et_phone)    //手机号
        val loginEtPwd = findViewById<EditText>(R.id.login_et_pwd)        //密码
        val loginVBtnBg = findViewById<View>(R.id.login_v_btn_bg)         //微信登录背景(点击事件)
        val loginTvPhoneLogin = findViewById<TextView>(R.id.login_tv_phone_login)  //手机登录
        val loginTvWx = findViewById<TextView>(R.id.login_tv_wx)          //微信登录文本


        //背景动画
        val loginIvBg = findViewById<ImageView>(R.id.login_iv_bg)
        animation = AnimationUtils.loadAnimation(this, R.anim.ui_translate_repeat)
        loginIvBg.startAnimation(animation)

        //微信登录
        loginVBtnBg.setOnClickListener {
            // Both login paths require the agreement box to be checked; otherwise only a toast is
            // shown.
            if (loginCbAgreement.isChecked) {
                // The dialog shows only when the request went out; it is dismissed by onNewIntent
                // or a login response.
                if (launchWeixin()) loadingDialog.show()
            } else {
                toast(this, getString(R.string.please_agree_privacy))
            }
        }


        loginTvPhoneLogin.setOnClickListener {
            if (loginCbAgreement.isChecked) {
                // Only emptiness is checked, phone first, so a blank phone is reported even when
                // the password is also blank.
                if (loginEtPhone.text.toString().isEmpty()) {
                    toast(this, "请输入手机号")
                } else if (loginEtPwd.text.toString().isEmpty()) {
                    toast(this, "请输入密码")
                } else {
                    login(loginEtPhone.text.toString(), loginEtPwd.text.toString())
                    loadingDialog.show()
                }
            } else {
                toast(this, getString(R.string.please_agree_privacy))
            }
        }

        //协议提示文本, 《用户协议》和《隐私政策》可点击
        val agreementText = String.format(
            getString(R.string.i_agree),
            "《用户协议》和《隐私政策》"
        )
        val agreementArray = arrayListOf(
            "《用户协议》",
            "《隐私政策》"
        )
        loginTvAgreement.text = spannableString(
            agreementText,
            resources.getColor(R.color.green_03),
            agreementArray,
            object : SpanClickListener {
                override fun onClick(text: String) {
                    val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
                    // Drops the first and last character, the title brackets, so a click on 《隐私政策》
                    // opens the page titled 隐私政策.
                    intent.putExtra("title", text.substring(1, text.length - 1))
                    startActivity(intent)
                }
            }
        )

        loginTvAgreement.movementMethod = LinkMovementMethod.getInstance()  //只有加了该句才可以使文本链接可点击

        viewModel.getLoginAgree(this, this).observe(this){ //观察是否勾选协议
            // Setting isChecked here also fires the listener below, which writes the same value
            // back.
            loginCbAgreement.isChecked = it
        }
        loginCbAgreement.setOnCheckedChangeListener { _, isChecked ->  //保存勾选状态
            viewModel.saveLoginAgree(this, this, isChecked)
        }

        //企业正式版并且不是默认打开手机登录, 只显示微信登录
        if (!(configRps == null || configRps!!.data == null || configRps!!.data!!.isOpenVideo != 0) || showPhoneLogin) {
            // Reached when the config has isOpenVideo equal to 0, or when showPhoneLogin is set.
            // The phone fields appear and the WeChat area is collapsed to zero height, so its
            // click target disappears.
            loginEtPhone.visibility = View.VISIBLE
            loginEtPwd.visibility = View.VISIBLE
            loginTvPhoneLogin.visibility = View.VISIBLE
            loginTvWx.visibility = View.GONE
            loginVBtnBg.layoutParams = loginVBtnBg.layoutParams.apply {
                height = 0
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A missing code extra becomes an empty string.
        val code = intent?.getStringExtra("code") ?: ""
        if (code != "") { //code != "" 微信授权获取到了code
            wxAuthorizeSuccess(code)
        } else {
            // Without a code no login is attempted, so only the loading dialog is closed.
            loadingDialog.dismiss()
        }
    }

    /**手机登录*/
    private fun login(phone: String, pwd: String) {
        observeLogin(viewModel.login(this, this, phone, pwd))
    }

    /**观察登录接口liveData*/
    private fun observeLogin(liveData: MutableLiveData<LoginRps>) {
        // If a later call hands back the same LiveData, no second observer is attached, so each
        // response is handled and toasted once.
        if (!liveData.hasObservers()) {
            liveData.observe(this) {
                onLoginResponse(it)
                // This one server message is replaced with a wrong credentials message; every
                // other message, success included, is shown as sent.
                if (it.msg == "请先获取手机验证码") {
                    toast(this, "用户名或密码不正确")
                } else {
                    toast(this, it.msg)
                }
                loadingDialog.dismiss()
            }
        }
    }

    /**微信授权成功*/
    private fun wxAuthorizeSuccess(code: String) {
        observeLogin(viewModel.wxLogin(this, this, code))
    }

    /**登录返回*/
    private fun onLoginResponse(loginRps: LoginRps) {
        // On failure the screen stays open; on success the three shared LiveData values are set,
        // notifying their observers, before this screen closes.
        if (loginRps.code == BaseRps.SUCCESS) {   //登录成功关闭本页
            followLiveData.value = 1
            userLiveData.value = 1
            theaterLiveData.value = LiveEvent(1, 0)
            finish()
        }
    }

    /**启动微信*/
    private fun launchWeixin(): Boolean {
        val wxApi = WXAPIFactory.createWXAPI(this, APP_ID)
        // Returns false without sending anything when WeChat is missing, so the click handler
        // shows no loading dialog.
        if (!wxApi.isWXAppInstalled) {
            toast(this, getString(R.string.please_install_wechat))
            return false
        }
        wxApi.registerApp(APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "1"
        // The result of sendReq decides whether the loading dialog is shown; state is always 1.
        return wxApi.sendReq(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        animation?.cancel()
    }

    /**
     * Every close, including after a successful login, uses the bottom pop transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.ui_bottom_pop_enter, R.anim.ui_bottom_pop_exit)
    }
}
