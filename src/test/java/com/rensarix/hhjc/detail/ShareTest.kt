/*
 * Opens the detail for video 2 as a guest and taps share three times. A QQ share first leads to
 * login. After login, a QQ share closes the dialog with no toast and no new screen. A WeChat share
 * ends in the not-installed toast. setUp clears the login data so that the first share runs logged
 * out.
 */
package com.rensarix.hhjc.detail

import com.rensarix.hhjc.passClickInterval
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.login
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import backend.BackendServer
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.LoginActivity
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.dialog.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J16: sharing a series from the detail screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class ShareTest {

    /**
     * The Robolectric application, used for intents, the database and string lookups.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start(18765)
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        loadConfig()
        // Unlike the other detail tests, this test starts logged out.
        setLoginData(null)
    }

    @After
    fun tearDown() {
        setLoginData(null)
        configRps = null
    }

    @Test
    fun shareNeedsLoginThenQqCompletesAndWechatIsNotInstalled() {
        val detail = Robolectric.buildActivity(
            VideoDetailActivity::class.java,
            Intent(context, VideoDetailActivity::class.java).putExtra("video_id", 2)
        ).setup().get()
        // Page 0 exists only once the pager has laid out its first view holder.
        waitFor("page 0 laid out") { detail.viewPager2.pageAt(0) != null }
        val ivShare = detail.viewPager2.pageAt(0)!!.findViewById<ImageView>(R.id.video_play_iv_share)
        // Each share first waits out ClickProxy's interval, so the tap on the share icon is not
        // dropped. It then returns the dialog that the tap showed.
        fun openShare(): ShareDialog {
            passClickInterval()
            ivShare.performClick()
            val dialog = ShadowDialog.getLatestDialog() as ShareDialog
            assertTrue(dialog.isShowing)
            return dialog
        }

        // logged out: the share asks for login
        var share = openShare()
        share.findViewById<ImageView>(R.id.share_iv_qq)!!.performClick()
        // Reading nextStartedActivity consumes this intent, so the later null check sees only
        // activities started by the QQ share.
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
        assertFalse(share.isShowing)

        // logged in: QQ share completes through the stand-in (no error, no other screen)
        login()
        // Clears earlier toasts, so the null check covers only this share.
        ShadowToast.reset()
        share = openShare()
        share.findViewById<ImageView>(R.id.share_iv_qq)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(share.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
        // The QQ share must not start any screen.
        assertNull(shadowOf(detail).nextStartedActivity)

        // WeChat: the cover loads, then the app says WeChat is not installed
        share = openShare()
        share.findViewById<ImageView>(R.id.share_iv_wx)!!.performClick()
        val notInstalled = context.getString(R.string.please_install_wechat)
        // The toast is polled for because it comes only after the cover has loaded.
        waitFor("WeChat not installed") { ShadowToast.getTextOfLatestToast() == notInstalled }
    }
}
