/*
 * Covers MainActivity starts with an empty preferences DataStore and no stored login user. The
 * first test runs three starts in turn. Disagreeing with the privacy dialog finishes the first. On
 * the second, both clickable spans open a WebViewActivity whose URL the backend serves; agreeing
 * then shows RecommendFragment and one RechargeDialog offer. The third, once launcher_agree is
 * saved, reaches the tabs with no new privacy dialog. The other tests check that a VIP bought from
 * the offer keeps the main screen, and that a failing splash render still lets startup and
 * GroMoreAdManager.splashAd's callback go on.
 */
package com.rensarix.hhjc.main

import java.net.URL
import java.net.HttpURLConnection
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.login
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdNative
import com.rensarix.hhjc.idle
import com.rensarix.hhjc.model.chuanshanjia.GroMoreAdManager
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.preferencesDataStore
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.MainActivity
import com.rensarix.hhjc.view.activity.WebViewActivity
import com.rensarix.hhjc.view.dialog.PrivacyDialog
import com.rensarix.hhjc.view.dialog.RechargeDialog
import com.rensarix.hhjc.view.fragment.RecommendFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// J1
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Kept so a test can change the running server's account state after the activity has started.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(18765)
        setLoginData(null)
        // a first start: nothing agreed yet
        runBlocking { context.preferencesDataStore.edit { it.clear() } }
        // With no stored login user, each start here begins logged out unless the test logs in
        // itself.
        runBlocking { UserStoreHelper().removeLoginUser(context) }
    }

    @Test
    fun firstStartAsksForPrivacyThenRemembersTheAgreement() {
        // disagree closes the app
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the privacy dialog") { MainScreen.privacyDialog() != null }
        MainScreen.privacyDialog()!!.findViewById<View>(R.id.agreement_tv_disagree).performClick()
        // isFinishing is true as soon as finish() has been called, so no further lifecycle steps
        // are needed to see the close.
        assertTrue(first.isFinishing)

        // the agreement links open their pages, which the server serves
        val secondStart = Robolectric.buildActivity(MainActivity::class.java).setup()
        val second = secondStart.get()
        waitFor("the privacy dialog") { MainScreen.privacyDialog() != null }
        val dialog = MainScreen.privacyDialog()!!
        val desc = dialog.findViewById<TextView>(R.id.agreement_tv_desc)
        // getSpans returns the spans in text order, so the titles mapped below are expected in the
        // same order.
        val spans = (desc.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(listOf("用户协议", "隐私政策"), spans.map { span ->
            span.onClick(desc)
            // Each span click must start one activity; taking it off the queue means the next
            // span's page is the next one read.
            val page = shadowOf(second).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            // The page is launched with the same intent to read the URL its WebView loaded. A real
            // HTTP request to that URL must answer 200 with a body containing the title extra.
            val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
            val url = shadowOf(web.findViewById<WebView>(R.id.web_webview)).lastLoadedUrl
            val served = URL(url).openConnection() as HttpURLConnection
            assertEquals(200, served.responseCode)
            assertTrue(served.inputStream.reader().readText().contains(page.getStringExtra("title")!!))
            // The title is the map's value for this span and is compared with the expected list
            // after both spans have run.
            page.getStringExtra("title")
        })

        // agree reaches the tabs
        dialog.findViewById<View>(R.id.agreement_tv_agree).performClick()
        waitFor("the tabs") { MainScreen.mainShown(second) }
        assertTrue(second.supportFragmentManager.fragments.any { it is RecommendFragment && it.isVisible })
        // a user without VIP is offered it, once; its packages leave 立即开通 on the screen
        val offer = ShadowDialog.getShownDialogs().filterIsInstance<RechargeDialog>().single()
        val packages = offer.findViewById<RecyclerView>(R.id.recharge_recommend_rv_package_list)!!
        waitFor("the packages") { packages.childCount > 0 }
        val open = offer.findViewById<View>(R.id.recharge_recommend_btn_unlock)!!
        val shown = Rect()
        // getGlobalVisibleRect returns false when nothing is visible, and a visible height below
        // the view's own height means the button is cut off.
        assertTrue(open.getGlobalVisibleRect(shown) && shown.height() == open.height)

        // the next start goes straight to the tabs
        waitFor("the saved agreement") {
            // The third start must not begin before the agreement is stored, or it would ask
            // again; so this polls the flag.
            runBlocking { context.preferencesDataStore.data.first()[booleanPreferencesKey("launcher_agree")] } == true
        }
        // Destroying the second activity first leaves a single MainActivity alive for the third
        // start.
        secondStart.pause().stop().destroy()
        val third = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the tabs") { MainScreen.mainShown(third) }
        // The counts span all three starts. There are two privacy dialogs, from the first and
        // second starts. There are two offers, from the second and third, because the first
        // activity finished before it made one.
        assertEquals(2, ShadowDialog.getShownDialogs().count { it is PrivacyDialog })
        assertEquals(2, ShadowDialog.getShownDialogs().count { it is RechargeDialog })
        assertNotNull(third.supportFragmentManager.fragments.firstOrNull { it is RecommendFragment })
    }

    @Test
    fun vipBoughtFromTheOfferKeepsTheMainScreen() {
        login(kept = true)
        val main = MainScreen.start()
        val offer = ShadowDialog.getShownDialogs().filterIsInstance<RechargeDialog>().single()
        val packages = offer.findViewById<RecyclerView>(R.id.recharge_recommend_rv_package_list)!!
        waitFor("the packages") { packages.childCount > 0 }
        offer.findViewById<View>(R.id.recharge_recommend_btn_unlock)!!.performClick()
        var pay: Intent? = null
        // nextStartedActivityForResult stays null until the pay page is started; the lambda keeps
        // its intent for receiveResult.
        waitFor("the pay page") { pay = shadowOf(main).nextStartedActivityForResult?.intent; pay != null }

        // paid: back from the pay page, the user info now says VIP
        backend.setVip("13800000000", true)
        // receiveResult matches the intent to its request code and delivers RESULT_OK to main, as
        // if the pay page had returned.
        shadowOf(main).receiveResult(pay, Activity.RESULT_OK, Intent())
        waitFor("the VIP check") { ShadowToast.getTextOfLatestToast()?.startsWith("充值成功") == true }
        // The success toast has appeared by this point, and the activity must not be closing after
        // it.
        assertFalse(main.isFinishing)
    }

    @Test
    fun aSplashAdThatFailsToRenderStillLeadsToTheTabs() {
        // A static switch, turned off in finally so a failing assertion does not leave later tests
        // with failing splash renders.
        TTAdNative.splashRenderFails = true
        try {
            val activity = MainScreen.start()
            // GroMoreAdManager's splash lets its caller go on too
            var goneOn = false
            // Called directly with a fresh container to check that the continuation callback still
            // runs when rendering fails.
            GroMoreAdManager.splashAd(activity, FrameLayout(activity)) { goneOn = true }
            idle()
            assertTrue(goneOn)
        } finally {
            TTAdNative.splashRenderFails = false
        }
    }
}
