/*
 * Runs the sign-in screen, offering phone-and-password login or WeChat authorization, both gated
 * on an agreement checkbox whose state is kept in a preferences DataStore under "agree". Phone
 * login calls the view model's login flow directly. WeChat login sends an auth request, and this
 * class takes the resulting code only in onNewIntent, which passes it to wxAuthorizeSuccess. Both
 * result paths collect on IO, switch to Main to handle each response, set the shared notifyCollect
 * and notifyUserUpdate flags on success, and then either open MainActivity or finish, depending on
 * loginSuccessToMain. On success, updateCacheUser also writes the user and token into the first
 * slot of userListStore.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.loginSuccessToMain
import com.dalnoren.hhjc.model.notifyCollect
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.model.preferencesDataStore
import com.dalnoren.hhjc.model.proto.ProtoLoginData
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.LoginRps
import com.dalnoren.hhjc.model.userListStore
import com.dalnoren.hhjc.model.utils.spannableString
import com.dalnoren.hhjc.model.utils.toProto
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.SpanClickListener
import com.dalnoren.hhjc.viewmodel.UserViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseActivity() {
    /**
     * Scoped to this activity by viewModels, so it survives configuration changes; it supplies the
     * login and loginThird flows.
     */
    private val viewModel by viewModels<UserViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_login)
        val tvAgreement = findViewById<TextView>(R.id.hhjc_tv_agreement)
        val cbAgreement = findViewById<CheckBox>(R.id.hhjc_cb_agreement)
        val phoneEt = findViewById<EditText>(R.id.hhjc_login_phone_et)
        val pwdEt = findViewById<EditText>(R.id.hhjc_login_pwd_et)
        val vLogin = findViewById<View>(R.id.hhjc_v_login)
        val phoneBtn = findViewById<TextView>(R.id.hhjc_login_phone_btn)
        val wxTitle = findViewById<TextView>(R.id.hhjc_login_wx_title)
        val ivBg = findViewById<ImageView>(R.id.hhjc_iv_login_bg)
        val anim = AnimationUtils.loadAnimation(this, R.anim.hhjc_translate_slow)
        ivBg.startAnimation(anim)

        // The agreement is checked before the inputs, so an unchecked box shows only the agree
        // prompt even when a field is empty.
        phoneBtn.setOnClickListener {
            if (cbAgreement.isChecked) {
                val phone = phoneEt.text.toString()
                val pwd = pwdEt.text.toString()
                if (phone.isEmpty()) {
                    toast("请输入手机号")
                    return@setOnClickListener
                }
                if (pwd.isEmpty()) {
                    toast("请输入密码")
                    return@setOnClickListener
                }
                login(phone, pwd)
                // login only launches a coroutine, so the dialog appears at once and is dismissed
                // later, when a response is handled.
                progressBar2.show()
            } else {
                toast(getString(R.string.hhjc_please_agree))
            }
        }

        vLogin.setOnClickListener {
            if (cbAgreement.isChecked) {
                wxLogin()
                // The dialog shown here is dismissed either by onNewIntent when no code comes back
                // or after the third-party login response.
                progressBar2.show()
            } else {
                toast(getString(R.string.hhjc_please_agree))
            }
        }

        // The two bracketed titles inserted here are also passed as the span texts below, so both
        // must match the formatted string exactly or no span is made clickable.
        val string =
            String.format(getString(R.string.hhjc_user_agreement), "《用户协议》和《隐私政策》")
        tvAgreement.text = spannableString(
            string, resources.getColor(R.color.green_03),
            ArrayList<String>().apply {
                add("《用户协议》");add("《隐私政策》")
            }, object : SpanClickListener {
                override fun onClick(text: String) {
                    startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).apply {
                        // Drops the first and last characters, so the six-character 《用户协议》 becomes
                        // the four-character 用户协议 and is sent as the page title.
                        putExtra("title", text.substring(1, text.length - 1))
                    })
                }
            }
        )
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        //check协议
        lifecycleScope.launch {
            // A missing key compares as not true, so the box starts unchecked until the user has
            // agreed once; first() reads a single value instead of observing changes.
            val checked = preferencesDataStore.data.map {
                it[booleanPreferencesKey("agree")] == true
            }.first()
            cbAgreement.isChecked = checked
        }
        // Each toggle writes its new state in its own coroutine, so the choice is still there on
        // the next launch.
        cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                preferencesDataStore.edit {
                    it[booleanPreferencesKey("agree")] = isChecked
                }
            }
        }

        // When isOpenVideo is 0, the phone and password inputs are shown and the WeChat area is
        // collapsed to zero height rather than hidden, which keeps its place in the layout. With
        // no config, the layout defaults apply.
        configRps?.data?.let {
            if (it.isOpenVideo == 0) {//不显示微信
                phoneEt.visibility = View.VISIBLE
                pwdEt.visibility = View.VISIBLE
                phoneBtn.visibility = View.VISIBLE
                wxTitle.visibility = View.GONE
                // Assigning layoutParams back to the view requests a new layout; changing height
                // on the existing object alone would not.
                vLogin.layoutParams.apply {
                    height = 0
                    vLogin.layoutParams = this
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see this intent instead of the one that started
        // the activity. A missing "code" extra becomes empty and only closes the dialog.
        setIntent(intent)
        val code = intent?.getStringExtra("code") ?: ""
        if (code != "") wxAuthorizeSuccess(code) else progressBar2.dismiss()
    }

    /**
     * Runs on IO and builds one ProtoLoginData from the response's user and token.
     */
    internal fun updateCacheUser(it: LoginRps) {
        lifecycleScope.launch(Dispatchers.IO) {
            userListStore.updateData { value ->
                val data = it.data
                val entity = data?.user?.toProto()
                val tempData = ProtoLoginData.newBuilder()
                    .setUser(entity)
                    .setToken(data?.token)
                    .build()
                // With an empty list the entry is added; otherwise index 0 is overwritten and
                // later entries stay, so a list of three keeps three items with a new first one.
                if (value.datasCount <= 0) {
                    value.toBuilder().addDatas(tempData).build()
                } else {
                    value.toBuilder().setDatas(0, tempData).build()//更新登录状态
                }
            }
        }
    }

    private fun login(phone: String, password: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels the handling of an earlier emission if a newer one arrives.
            // Handling moves to Main because it shows toasts and starts or finishes activities.
            viewModel.login(phone, password).collectLatest {
                withContext(Dispatchers.Main) {
                    if (it.code == BaseRps.SUCCESS) {
                        notifyCollect = true
                        notifyUserUpdate = true
                        if (loginSuccessToMain) {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        } else {
                            finish()
                        }
                        updateCacheUser(it)
                    }
                    // This one server message is shown as a wrong-credentials message; every other
                    // message, including a success message, is shown as received.
                    if (it.msg == "请先获取手机验证码") {
                        toast("用户名或密码不正确")
                    } else {
                        toast(it.msg)
                    }
                    progressBar2.dismiss()
                }
            }
        }
    }

    private fun wxAuthorizeSuccess(code: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Handles the response as login does, except that the server message is always shown
            // unchanged.
            viewModel.loginThird(code).collectLatest {
                withContext(Dispatchers.Main) {
                    if (it.code == BaseRps.SUCCESS) {
                        notifyCollect = true
                        notifyUserUpdate = true
                        if (loginSuccessToMain) {
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        } else {
                            finish()
                        }
                        updateCacheUser(it)
                    }
                    toast(it.msg)
                    progressBar2.dismiss()
                }
            }
        }
    }

    private fun wxLogin() {
        // IWXAPI 是第三方app和微信通信的openapi接口
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        // Without WeChat installed, the method returns after the prompt and sends no request.
        if (!api.isWXAppInstalled) {
            toast(getString(R.string.hhjc_not_install_wechat))
            return
        }
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID")
        // scope and state go out with the request; no result is returned here.
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "1"
        api.sendReq(req)
    }

    override fun finish() {
        // Every close, including the one after a successful login, plays the bottom-pop transition
        // instead of the default one.
        super.finish()
        overridePendingTransition(R.anim.hhjc_bottom_pop_enter, R.anim.hhjc_bottom_pop_exit)
    }

}
