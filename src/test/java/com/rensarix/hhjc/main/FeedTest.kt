package com.rensarix.hhjc.main

import com.rensarix.hhjc.view.activity.LoginActivity
import android.widget.CheckBox
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.login
import androidx.media3.common.Player
import com.rensarix.hhjc.model.getExoPlayerHelper
import org.junit.After
import kotlinx.coroutines.job
import com.rensarix.hhjc.view.fragment.TheaterPlayFragment
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.datastore.CollectUpdate
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.idle
import androidx.lifecycle.lifecycleScope
import org.robolectric.Robolectric
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J3
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test starts the backend on the same port and clears the login, so no session from
        // an earlier test carries over.
        BackendServer.start(18765)
        setLoginData(null)
        // The local database is emptied so the feed comes from the server, not from rows cached by
        // an earlier test.
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
    }

    @After
    fun tearDown() = setLoginData(null)

    @Test
    fun feedFirstPageComesFromSlideListsWithADrawAdAfterEveryFourth() {
        // the feed is the tab the theater home opens on
        val activity = MainScreen.start()
        val pager = activity.findViewById<ViewPager2>(R.id.video_play_vp2_list)
        val adapter = pager.adapter as VideoPlayPagingAdapter
        // The adapter fills asynchronously. A snapshot read before this would be empty.
        waitFor("the feed") { adapter.itemCount > 0 }

        val slide = runBlocking(Dispatchers.IO) {
            retrofitRequest.videoSlideList(mapOf("page" to "1", "limit" to "10"))
        }.data!!.list
        val items = adapter.snapshot().items
        // Only rows of viewType -3 carry a Video. Ad rows are dropped before comparing ids with
        // the slide list, in the same order.
        assertEquals(slide.map { it.video_id }, items.filter { it.viewType == -3 }.map { (it.data as Video).video_id })
        // the config turns ads on: a draw ad follows every fourth series
        assertEquals(listOf(4, 9), items.indices.filter { items[it].viewType == -5 })

        // the first page shows the first series and opens it
        fun firstPage() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The page is looked up again after every action, because a rebind can move the series
        // onto another holder's view. This reference is only used for the first click.
        val page = firstPage()
        // logged out, collect asks for login and leaves the box as it was
        page.findViewById<CheckBox>(R.id.video_play_cb_collect).performClick()
        // nextStartedActivity takes the intent off the queue, so the cover click below reads the
        // detail intent and not this login one.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        waitFor("the box unticked") { !firstPage().findViewById<CheckBox>(R.id.video_play_cb_collect).isChecked }
        // the rebind may have put the series on another holder's view
        assertEquals(slide[0].title, firstPage().findViewById<TextView>(R.id.video_play_tv_video_title).text.toString())
        firstPage().findViewById<android.view.View>(R.id.video_play_v_cover).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component?.className)
        assertEquals(slide[0].video_id, detail.getIntExtra("video_id", 0))

        // the detail goes on with the feed's ready episode and records it in the history before it ends
        val player = getExoPlayerHelper(context).exoPlayer
        fun playing() = player.currentMediaItem?.localConfiguration?.uri.toString()
        // The detail is expected to carry on with this item, so it must be the first series' URL
        // and already ready before the detail starts.
        waitFor("the feed's episode ready") { playing() == slide[0].video_url && player.playbackState == Player.STATE_READY }
        // The login comes only now so the collect click above stays logged out. The history
        // request below needs a session.
        login()
        Robolectric.buildActivity(VideoDetailActivity::class.java, detail).setup()
        waitFor("history recorded") {
            runBlocking(Dispatchers.IO) { retrofitRequest.videoHistoryList(mapOf("page" to "1")) }
                .data?.list?.any { it.video_id == slide[0].video_id && it.num == 1 } == true
        }
        // The same URL after the detail's setup shows it kept the feed's item rather than loading
        // another.
        assertEquals(slide[0].video_url, playing())
    }

    @Test
    fun collectChangesKeepOneListCollectorAndARefreshKeepsTheLatest() {
        val activity = MainScreen.start()
        val adapter = activity.findViewById<ViewPager2>(R.id.video_play_vp2_list).adapter as VideoPlayPagingAdapter
        waitFor("the feed") { adapter.itemCount > 0 }
        val feed = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.single { it is TheaterPlayFragment }
        // Each live collector is a child of the fragment's lifecycle job, so a collector left
        // behind by an earlier change raises this count.
        fun collectors() = feed.lifecycleScope.coroutineContext.job.children.count()
        fun first() = adapter.snapshot().items[0].data as Video
        val id = first().video_id

        // a collect change (from a tap here or on the detail) shows in the list, also after a refresh
        theaterLiveData.value = LiveEvent(0, CollectUpdate(id, 1))
        // idle lets the event reach the collector before anything is counted.
        idle()
        // Taken after the first change, so this already includes its collector. The second change
        // must leave the count as it is.
        val afterOne = collectors()
        val before = first()
        adapter.refresh()
        // This compares identity, not equality. The refresh counts as done once a new Video object
        // is at position 0, even if its fields match.
        waitFor("the refresh") { first() !== before }
        // is_collect 1 on the reloaded item shows the change is applied to data that arrives after
        // it.
        assertEquals(1, first().is_collect)
        // the next change takes the last one's place (and leaves the box as the server has it)
        theaterLiveData.value = LiveEvent(0, CollectUpdate(id, 0))
        idle()
        assertEquals(afterOne, collectors())
        assertEquals(0, first().is_collect)
    }
}
