/*
 * Opens VideoDetailActivity for series 1 or 2, and the older VideoPlayActivity, with the backend
 * on port 18765. Checks cover which episode plays, collect state on the server, in Room and on
 * theaterLiveData, history recording, and opening recharge for a locked episode. Another test
 * pauses and resumes the player with the full-screen ad flags set, and the ad class enforces the
 * release order. Each test starts with a cleared database, loaded config and a logged-in user.
 * tearDown resets the ad flags, the login and the config, since all of them are shared globals.
 */
package com.rensarix.hhjc.detail

import com.rensarix.hhjc.passClickInterval
import com.rensarix.hhjc.idle
import org.junit.Assert.assertFalse
import com.rensarix.hhjc.view.activity.VideoPlayActivity
import android.view.View
import android.graphics.Rect
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.login
import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.rensarix.hhjc.HhjcApplication
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.datastore.CollectUpdate
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.view.activity.RechargeActivity
import com.rensarix.hhjc.view.activity.LoginActivity
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.dialog.EpisodeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J5: the series detail screen against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HhjcApplication::class)
class VideoDetailTest {

    /**
     * The Robolectric application, used for intents, the database and the shared player.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start(18765)
        // Clears local data from earlier tests, so Room rows such as is_collect start empty.
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        loadConfig()
        login()
    }

    @After
    fun tearDown() {
        // The ad flags are set on the ad classes themselves, so they are reset here for later
        // tests.
        TTFullScreenVideoAd.playsToEnd = false
        TTAdNative.fullScreenLoadFails = false
        setLoginData(null)
        configRps = null
    }

    /**
     * Returns the video ids on page 1 of the server's collect list, or null when the response has
     * no data or list.
     */
    private fun collectedIds() = runBlocking(Dispatchers.IO) {
        retrofitRequest.videoCollectList(mapOf("page" to "1"))
    }.data?.list?.map { it.video_id }

    private fun open(videoId: Int): VideoDetailActivity {
        val intent = Intent(context, VideoDetailActivity::class.java).putExtra("video_id", videoId)
        // setup() runs the activity through create, start and resume, so its loading begins at
        // once.
        return Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailPlaysFirstEpisodeCollectsRecordsHistoryAndLockedEpisodeOpensRecharge() {
        val activity = open(1)
        val player = getExoPlayerHelper(context).exoPlayer

        // the episodes come from the backend; the first one plays
        waitFor("episode 1 playing") {
            // The test expects the media URI to end with the series id and the episode num, here
            // video 1, episode 1.
            player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/1_1.mp4")
        }
        assertTrue(player.playWhenReady)
        assertEquals(0, activity.videoPlayAdapter.getPositionByNum(1))
        // a detail without data leaves the episodes as they are
        activity.videoPlayAdapter.setDetail(null, true)
        assertEquals(0, activity.videoPlayAdapter.getPositionByNum(1))

        // collect: server, Room and the theater bus
        waitFor("page 0 laid out") { activity.viewPager2.pageAt(0) != null }
        val cbCollect = activity.viewPager2.pageAt(0)!!.findViewById<CheckBox>(R.id.video_play_cb_collect)
        cbCollect.performClick()
        // The event uses equality, so it matches only when the series id is 1 and its collect flag
        // is 1.
        waitFor("collect answered") { theaterLiveData.value == LiveEvent(0, CollectUpdate(1, 1)) }
        assertEquals(listOf(1), collectedIds())
        val dao = AppDatabase.getDatabase(context).videoPlayDetailDao()
        assertEquals(1, runBlocking(Dispatchers.IO) { dao.queryVideoDetail(1) }?.is_collect)
        // a second tap uncollects everywhere
        passClickInterval()
        cbCollect.performClick()
        waitFor("uncollect answered") { theaterLiveData.value == LiveEvent(0, CollectUpdate(1, 0)) }
        assertEquals(emptyList<Int>(), collectedIds())
        assertEquals(0, runBlocking(Dispatchers.IO) { dao.queryVideoDetail(1) }?.is_collect)

        // the watched episode reaches the history once the player is ready
        waitFor("history recorded") {
            // Polled because the history call happens only once the player is ready, off the main
            // thread.
            runBlocking(Dispatchers.IO) { retrofitRequest.videoHistoryList(mapOf("page" to "1")) }
                .data?.list?.any { it.video_id == 1 && it.num == 1 } == true
        }

        // the episode dialog (shown once on the first open): a locked episode opens recharge
        val dialog = ShadowDialog.getLatestDialog() as EpisodeDialog
        val rv = dialog.findViewById<RecyclerView>(R.id.episode_select_rv_list)!!
        waitFor("episodes listed") { rv.findViewHolderForAdapterPosition(3) != null }
        // Position 3 holds episode 4, which the server has locked.
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RechargeActivity::class.java.name, started.component?.className)
        assertEquals(1, started.getIntExtra("videoId", 0))
        assertEquals(4, started.getIntExtra("lockNum", 0))
        val videos = started.getParcelableArrayListExtra<PlayVideo>("videos")!!
        // All ten episodes travel in the intent. The fourth one still has buy_status 2.
        assertEquals(10, videos.size)
        assertEquals(2, videos[3].buy_status)

        // with ads off, the VIP-welfare icon leaves the collect box free
        configRps!!.data!!.isOpenAd = 0
        val adsOff = open(2)
        waitFor("page 0 laid out") { adsOff.viewPager2.pageAt(0) != null }
        val welfare = adsOff.findViewById<View>(R.id.video_detail_iv_vip_welfare)
        assertEquals(View.VISIBLE, welfare.visibility)
        val box = adsOff.viewPager2.pageAt(0)!!.findViewById<View>(R.id.video_play_cb_collect)
        // The two on-screen rectangles must not overlap.
        assertFalse(Rect.intersects(onScreen(welfare), onScreen(box)))

        // a guest's tap asks for login and leaves the box as it was
        setLoginData(null)
        // Drops the login data, so the next tap counts as a guest's tap.
        passClickInterval()
        box.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(adsOff).nextStartedActivity.component?.className)
        // Runs the pending main-looper work, so any change to the box has been applied before it
        // is checked.
        idle()
        assertFalse(adsOff.viewPager2.pageAt(0)!!.findViewById<CheckBox>(R.id.video_play_cb_collect).isChecked)
    }

    /** The stand-in throws if an ad on screen is released or a released ad is shown. */
    @Test
    fun fullScreenAdOfEveryThirdPauseIsReleasedOnceOnItsClose() {
        val activity = open(1)
        val player = getExoPlayerHelper(context).exoPlayer
        // the shared player may still be playing the previous test's episode
        waitFor("episode 1 playing") {
            // All three conditions are checked together, because the shared player may still be on
            // another series or still buffering.
            activity.viewPager2.pageAt(0) != null && player.isPlaying &&
                player.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/1_1.mp4")
        }
        val playerView = activity.viewPager2.pageAt(0)!!.findViewById<View>(R.id.video_play_player_view)
        // the first ad plays to its end, then closes; the next one fails to load
        TTFullScreenVideoAd.playsToEnd = true
        TTAdNative.fullScreenLoadFails = true
        // pauses 1 and 4 are the ad's turns
        repeat(4) {
            playerView.performClick()
            idle()
            assertFalse(player.isPlaying)
            playerView.performClick()
            waitFor("playing again") { player.isPlaying }
        }
    }

    /**
     * Builds a Rect from the view's screen position and size. For example, a view at (0, 100)
     * sized 50 by 40 gives Rect(0, 100, 50, 140).
     */
    private fun onScreen(view: View) =
        IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** J20: the older player screen (nothing starts it) collects by its icon; its unlock carries the episodes. */
    @Test
    fun olderPlayerCollectsByItsIconAndItsUnlockCarriesTheEpisodes() {
        val intent = Intent(context, VideoPlayActivity::class.java).putExtra("video_id", 1)
        // The test starts the activity directly, since no other screen starts it.
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        waitFor("page 0 laid out") { activity.viewPager2.pageAt(0) != null }
        val page = activity.viewPager2.pageAt(0)!!
        // This screen hides the collect checkbox and collects through its icon instead.
        assertEquals(View.GONE, page.findViewById<View>(R.id.video_play_cb_collect).visibility)
        val icon = page.findViewById<View>(R.id.video_play_iv_collect)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        // Polled because the collect request answers off the main thread.
        waitFor("collected on the server") { collectedIds() == listOf(1) }

        page.findViewById<View>(R.id.video_play_layer_episode_select).performClick()
        val rv = (ShadowDialog.getLatestDialog() as EpisodeDialog).findViewById<RecyclerView>(R.id.episode_select_rv_list)!!
        waitFor("episodes listed") { rv.findViewHolderForAdapterPosition(3) != null }
        // Tapping locked episode 4 must start recharge with all ten episodes in the intent.
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RechargeActivity::class.java.name, started.component?.className)
        assertEquals(10, started.getParcelableArrayListExtra<PlayVideo>("videos")!!.size)
    }
}
