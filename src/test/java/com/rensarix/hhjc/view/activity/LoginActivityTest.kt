/*
 * Covers the login screen's phone-and-password path and its WeChat path under Robolectric against
 * a local backend. setUp clears the in-memory login, the cached config and the phone-login switch,
 * and tearDown resets the login and switch again, so each test starts from a known state. The
 * phone test checks the agreement gate, the server's wrong-password message and that a good login
 * survives a simulated restart. The WeChat test builds WeChat's callback intent by hand, follows
 * the auth code back into the login screen, and checks the resulting login in memory and in the
 * store.
 */
package com.rensarix.hhjc.view.activity

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import com.rensarix.hhjc.model.UserStoreHelper
import org.robolectric.shadows.ShadowDialog
import com.rensarix.hhjc.view.dialog.LoadingDialog
import com.rensarix.hhjc.waitFor
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.main.MainScreen
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.model.showPhoneLogin
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        BackendServer.start(18765)
        setLoginData(null)
        configRps = null
        showPhoneLogin = false
    }

    @After
    fun tearDown() {
        setLoginData(null)
        showPhoneLogin = false
    }


    /** Lets the screen restore the saved agreement state before the test ticks it. */
    private fun settle() {
        // Ten rounds of idling the main looper with a 50 ms sleep between them give about half a
        // second. Work that finishes off the main thread and posts back is therefore run before
        // the test goes on, which a single idle could miss.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun phoneLoginNeedsAgreementShowsServerMessageAndIsKept() {
        // The switch is set before the activity is built, and the visibility assertion below
        // confirms that the phone-login view is shown with it on.
        showPhoneLogin = true
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle()
        val agree = activity.findViewById<CheckBox>(R.id.login_cb_agreement)
        val login = activity.findViewById<View>(R.id.login_tv_phone_login)
        assertEquals(View.VISIBLE, login.visibility)
        // The box is unticked explicitly, because settle may have restored it as ticked.
        agree.isChecked = false
        activity.findViewById<EditText>(R.id.login_et_phone).setText("13800000000")
        activity.findViewById<EditText>(R.id.login_et_pwd).setText("000000")

        login.performClick()
        // Without agreement, the click is refused with the please-agree toast, checked against the
        // string resource.
        assertEquals(activity.getString(R.string.please_agree_privacy), ShadowToast.getTextOfLatestToast())

        agree.isChecked = true
        login.performClick()
        // 000000 does not match the stored password, so the backend refuses with its own message,
        // which the screen shows as a toast. loginData stays null because nothing was stored.
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertTrue(loginData == null)

        activity.findViewById<EditText>(R.id.login_et_pwd).setText("123456")
        login.performClick()
        // A successful login finishes the activity, and only then is the token read.
        waitFor { activity.isFinishing }
        val token = loginData!!.token

        // a restart: the app starts with nothing in memory and reads the stored login
        setLoginData(null)
        MainScreen.start()
        // Memory was cleared just before, so the token and nickname can only have come from the
        // stored login.
        assertEquals(token, loginData?.token)
        assertEquals("测试用户", loginData?.user?.nickname)
    }

    @Test
    fun wechatLoginSaysWechatIsMissingAndTheCodeLogsIn() {
        // The controller is kept, not just the activity, so the WeChat result can later be
        // delivered to this same instance through newIntent.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = login.get()
        settle()
        activity.findViewById<CheckBox>(R.id.login_cb_agreement).isChecked = true
        activity.findViewById<View>(R.id.login_v_btn_bg).performClick()
        // With no WeChat app present, the WeChat button only shows the install prompt.
        assertEquals(activity.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast())
        // no request went out: the screen is not locked behind the loading dialog
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })

        // WeChat answers the auth request at <applicationId>.wxapi.WXEntryActivity
        val app = RuntimeEnvironment.getApplication()
        val entry = Intent().setClassName(app.packageName, app.packageName + ".wxapi.WXEntryActivity")
        // Resolving through the package manager checks the manifest entry itself.
        val info = app.packageManager.resolveActivity(entry, 0)!!.activityInfo
        assertTrue(info.exported)
        // The entry may be an activity-alias, in which case targetActivity names the real class
        // and name is the alias, hence the fallback.
        assertEquals(WXLoginActivity::class.java.name, info.targetActivity ?: info.name)

        val resp = SendAuth.Resp().apply { code = "wx-auth-code"; state = "1" }
        // toBundle writes the response into extras in the form the SDK reads back.
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp"
        val sdkVersion = 0x28000000
        // The SDK's message extras are added by hand, with a checksum computed by the class
        // imported as WxChecksum over the same content, version and package. The incoming message
        // therefore matches what the SDK expects from WeChat.
        entry.putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        val wx = Robolectric.buildActivity(WXLoginActivity::class.java, entry).setup().get()
        val next = shadowOf(wx).nextStartedActivity
        assertNotNull(next)
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // WXLoginActivity passes the auth code on to LoginActivity as the "code" extra.
        assertEquals("wx-auth-code", next.getStringExtra("code"))
        // the callback screen closes behind the login screen
        assertTrue(wx.isFinishing)

        // the code is exchanged at WeChat's sign-in service, then Logreg/otherLogin logs in and is kept
        login.newIntent(next)
        // newIntent hands the forwarded intent to the kept login activity, and the activity
        // finishes once the exchange and login are done.
        waitFor("the WeChat login") { activity.isFinishing }
        // For an openid it has not seen, the backend creates a new user and returns that openid as
        // open_id, so this shows that the openid obtained for this code reached the server.
        assertEquals("wx-openid-wx-auth-code", loginData?.user?.open_id)
        // Matching tokens show that the WeChat login was written to the store, not only kept in
        // memory.
        val kept = runBlocking(Dispatchers.IO) { UserStoreHelper().getLoginUser(app) }
        assertEquals(loginData?.token, kept?.token)
    }
}
