/*
 * Drives RechargeActivity, its reward-ad dialog and its VIP packages under Robolectric, with the
 * backend on port 18765, and checks results on the server through retrofitRequest, not only on
 * screen. Each test starts from an emptied database, a loaded config and a logged-in user.
 * tearDown pauses every RechargeActivity a test opened and resets the ad flag, login data and
 * config, because these are shared globals that would otherwise reach later tests. In the unlock
 * tests, an episode's buy_status is 2 while it is locked and becomes 1 once it is unlocked.
 */
package com.rensarix.hhjc.detail

import com.rensarix.hhjc.passClickInterval
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.login
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.RechargeActivity
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.activity.WebViewActivity
import com.rensarix.hhjc.view.adapter.RechargeAdapter
import com.rensarix.hhjc.view.dialog.RechargeDialog
import com.rensarix.hhjc.view.dialog.RewardDialog
import com.rensarix.hhjc.viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J6 (unlock by reward ads) and J7 (VIP purchase) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class RechargeTest {

    /**
     * The Robolectric application, used to build intents, clear the database and look up strings.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each test adds every RechargeActivity controller it builds here, so tearDown can pause it.
     */
    private val opened = mutableListOf<ActivityController<RechargeActivity>>()

    @Before
    fun setUp() {
        // setUp runs before each test, so every server call below reaches a backend already
        // listening on this port.
        BackendServer.start(18765)
        // runBlocking makes the test wait until Room data left by earlier tests is cleared.
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        loadConfig()
        // Without kept, the login stays in memory only and is not stored as LoginActivity stores
        // it.
        login()
    }

    @After
    fun tearDown() {
        // a resumed RechargeActivity keeps its flipper's timer ticking into later tests
        opened.forEach { it.pause() }
        // The skip flag is set on the ad class itself, so a skip set in one test would also cut
        // short the ads in every later test.
        TTRewardVideoAd.skipped = false
        setLoginData(null)
        configRps = null
    }

    /**
     * Fetches the series detail from the server and returns buy_status of the episode whose num
     * matches. first throws if no episode has that num. For example, serverBuyStatus(1, 4) is 2
     * until the reward ads unlock episode 4.
     */
    private fun serverBuyStatus(videoId: Int, num: Int) = runBlocking(Dispatchers.IO) {
        retrofitRequest.videoDetail(mapOf("video_id" to videoId.toString()))
    }.data!!.video_list.first { it.num == num }.buy_status

    @Test
    fun rewardAdsUnlockTheNextLockedEpisodeAndTheDetailReloadsIt() {
        val detail = Robolectric.buildActivity(
            VideoDetailActivity::class.java,
            Intent(context, VideoDetailActivity::class.java).putExtra("video_id", 1)
        ).setup().get()
        // Episodes are listed from num 1 at position 0, so episode 4 sits at adapter position 3.
        waitFor("episode 4 listed") { detail.videoPlayAdapter.getPositionByNum(4) == 3 }
        // currentItem is set again on each poll because the pager may not hold four pages yet when
        // the wait starts.
        waitFor("page 3 laid out") {
            detail.viewPager2.currentItem = 3
            detail.viewPager2.pageAt(3) != null
        }
        // This precondition makes the later change to 1 show that the ads unlocked the episode,
        // not the seed data.
        assertEquals(2, serverBuyStatus(1, 4))

        // the locked page's overlay opens RechargeActivity for episode 4
        val lock = detail.viewPager2.pageAt(3)!!.findViewById<View>(R.id.video_play_linear_lock)
        // Only a locked page shows this overlay.
        assertEquals(View.VISIBLE, lock.visibility)
        lock.performClick()
        // Robolectric records the started intent but does not launch it, so the next line builds
        // RechargeActivity from that same intent.
        val forResult = shadowOf(detail).nextStartedActivityForResult
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java, forResult.intent).setup().also { opened += it }.get()

        // the reward dialog: watch two reward ads, then the server unlocks episode 4
        val reward = ShadowDialog.getLatestDialog() as RewardDialog
        // One tap runs both reward ads in turn. The server is then polled, because the unlock call
        // runs off the main thread.
        reward.findViewById<TextView>(R.id.ad_unlock_tv_watch)!!.performClick()
        // Polls the server until it marks episode 4 as unlocked.
        waitFor("episode 4 unlocked on the server") { serverBuyStatus(1, 4) == 1 }
        // then the dialog offers the next locked episode; leaving reports RESULT_OK
        waitFor("unlock-next offered") { ShadowDialog.getLatestDialog() === reward && reward.isShowing }
        // Episode 5 is still locked when the same dialog comes back to offer it.
        assertEquals(2, serverBuyStatus(1, 5))
        // its two reward ads count from zero and unlock episode 5
        reward.findViewById<TextView>(R.id.ad_unlock_tv_watch)!!.performClick()
        waitFor("episode 5 unlocked on the server") { serverBuyStatus(1, 5) == 1 }
        // The dialog shows again after the second unlock. Leaving from it must finish the screen
        // with RESULT_OK.
        waitFor("unlock-next offered again") { reward.isShowing }
        reward.findViewById<TextView>(R.id.ad_unlock_tv_leave)!!.performClick()
        // Checks that leaving finished the screen with RESULT_OK.
        assertTrue(recharge.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).resultCode)

        // the detail reloads: episode 4 is open and plays
        shadowOf(detail).receiveResult(forResult.intent, Activity.RESULT_OK, Intent())
        // The player is shared across the app, so the detail's reload shows on this one instance.
        val player = getExoPlayerHelper(context).exoPlayer
        waitFor("episode 4 playing") {
            player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/1_4.mp4")
        }
        // The lock overlay on page 3 must be gone after the reload.
        waitFor("page 3 unlocked") {
            detail.viewPager2.pageAt(3)?.findViewById<View>(R.id.video_play_linear_lock)?.visibility == View.GONE
        }
    }

    @Test
    fun aRewardAdSkippedBeforeItsEndUnlocksNothing() {
        // Passes the episodes in the same way the detail does: under the keys videoId, lockNum and
        // videos.
        val videos = runBlocking(Dispatchers.IO) {
            retrofitRequest.videoDetail(mapOf("video_id" to "1"))
        }.data!!.video_list
        val intent = Intent(context, RechargeActivity::class.java).putExtra("videoId", 1).putExtra("lockNum", 4)
            .putParcelableArrayListExtra("videos", ArrayList(videos))
        // Building the activity with lockNum opens the reward dialog, which the next lines fetch
        // as the latest dialog.
        Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().also { opened += it }
        // Set before the tap, so the ad this tap starts is skipped before its end.
        TTRewardVideoAd.skipped = true
        (ShadowDialog.getLatestDialog() as RewardDialog).findViewById<TextView>(R.id.ad_unlock_tv_watch)!!.performClick()
        // The latest dialog after the tap is the loading dialog. Its closing marks the end of the
        // ad flow.
        val loading = ShadowDialog.getLatestDialog()
        waitFor("the ad flow ended") { !loading.isShowing }
        // A skipped ad ends in the network error toast, and the server still has episode 4 locked.
        assertEquals(context.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(2, serverBuyStatus(1, 4))
    }

    @Test
    fun vipPackagesFromBackendAgreementRequiredPayPageAndStillNotVip() {
        // With no extras, RechargeActivity shows the VIP packages instead of the reward dialog.
        val recharge = Robolectric.buildActivity(RechargeActivity::class.java).setup().also { opened += it }.get()
        val rv = recharge.findViewById<RecyclerView>(R.id.recharge_rv_package_list)

        // the packages come from the backend
        waitFor("packages listed") {
            // The first package's name appears only after the backend list has been bound.
            rv.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.recharge_package_tv_name)?.text == "周卡会员"
        }
        // The backend offers three packages.
        assertEquals(3, rv.adapter!!.itemCount)

        // agreement unticked: refused
        val cb = recharge.findViewById<CheckBox>(R.id.recharge_cb_agreement)
        val pay = recharge.findViewById<TextView>(R.id.recharge_tv_recharge)
        // Unticks the box only if it is ticked, so the test holds whatever the box's default is.
        if (cb.isChecked) cb.performClick()
        pay.performClick()
        assertEquals("请同意会员服务协议", ShadowToast.getTextOfLatestToast())
        // A refused order starts no activity.
        assertEquals(null, shadowOf(recharge).peekNextStartedActivity())

        // ticked: the order opens the pay page
        cb.performClick()
        // ClickProxy drops taps within 500 ms of the last one, so without this wait the second tap
        // on pay would be dropped.
        passClickInterval()
        pay.performClick()
        // The variable is assigned inside the polled lambda because the order request answers off
        // the main thread.
        var payIntent: Intent? = null
        waitFor("pay page started") {
            payIntent = shadowOf(recharge).nextStartedActivityForResult?.intent
            payIntent != null
        }
        assertEquals(WebViewActivity::class.java.name, payIntent!!.component?.className)
        // The pay page gets a URL pointing at the backend's pay path for the order.
        assertTrue(payIntent!!.getStringExtra("url")!!.contains("/api/pay/SN"))

        // back from the pay page (never paid): the user info re-check keeps the user non-VIP
        val web = Robolectric.buildActivity(WebViewActivity::class.java, payIntent).setup()
        // Leaves the pay page and comes back to it, as a user returning from payment would. That
        // return makes WebViewActivity finish itself.
        web.pause().stop().restart().start().resume()
        assertTrue(web.get().isFinishing)
        // Hands the pay page's result code back to RechargeActivity, which then checks the user
        // info again.
        shadowOf(recharge).receiveResult(payIntent, shadowOf(web.get()).resultCode, Intent())
        waitFor("pay checked") { ShadowToast.getTextOfLatestToast() == "充值失败" }
        // Both the in-memory login data and the server still report vip_type 0.
        assertEquals(0, loginData?.user?.vip_type)
        val info = runBlocking(Dispatchers.IO) { retrofitRequest.userInfo(mutableMapOf()) }
        assertEquals(0, info.data?.vip_type)
        // A failed payment keeps the recharge screen open.
        assertTrue(!recharge.isFinishing)
    }

    @Test
    fun packageRowTakesReloadsWithAnotherNumberOfPackages() {
        val host = Robolectric.buildActivity(RechargeActivity::class.java).setup().also { opened += it }.get()
        // The dialog needs a host activity and a MainViewModel from it. Its callback is ignored
        // here.
        val dialog = RechargeDialog(host, ViewModelProvider(host)[MainViewModel::class.java]) { _, _ -> }
        dialog.show()
        val row = dialog.findViewById<RecyclerView>(R.id.recharge_recommend_rv_package_list)!!
        waitFor("packages listed") {
            row.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.recharge_package_tv_name)?.text == "周卡会员"
        }
        // a longer list runs past the row's width; a shorter one then leaves just its package
        val packages = runBlocking(Dispatchers.IO) { retrofitRequest.vipConfig(mapOf()) }.data!!.recharge_config
        val adapter = row.adapter as RechargeAdapter
        // Six packages, three from the backend twice over, are wider than the row. At least three
        // children must then be laid out.
        adapter.setData(packages + packages)
        waitFor("six packages") { row.childCount >= 3 }
        // Cutting the list to one package must leave exactly one child view in the row.
        adapter.setData(packages.take(1))
        waitFor("one package") { row.childCount == 1 }
        dialog.dismiss()
    }
}
