/*
 * Checks the Following tab for a logged-in user against the backend. The user collects the first
 * series of the recommended feed; the Following list must then show it as a view-type -3 item and
 * show the watch-history header once. The backend is then started again and the Room cache is
 * cleared, so a second MainActivity's Following request gets a logged-out answer. That answer must
 * clear loginData, show the "请先登录" toast and remove the stored login user. setUp resets the
 * backend, the in-memory login and the database before each test, so nothing carries over between
 * tests.
 */
package com.rensarix.hhjc.main

import com.rensarix.hhjc.texts
import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.idle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.MainActivity
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

// J4
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    private val context = RuntimeEnvironment.getApplication()
    private val userStore = UserStoreHelper()

    @Before
    fun setUp() {
        // Every test class here starts the backend at this same port before each test.
        BackendServer.start(18765)
        setLoginData(null)
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
    }

    /**
     * Opens Following by clicking the first tab of the recommend TabLayout and returns its video
     * adapter. The RecyclerView's adapter is a ConcatAdapter, and the VideoFollowAdapter must be
     * its first child; if the concatenation order changes, this cast throws ClassCastException.
     */
    private fun following(activity: MainActivity): VideoFollowAdapter {
        activity.findViewById<TabLayout>(R.id.recommend_tablayout).getTabAt(0)!!.view.performClick()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.follow_rv_videos)
        return (list.adapter as ConcatAdapter).adapters[0] as VideoFollowAdapter
    }

    @Test
    fun collectedSeriesShowsInFollowingAndALoggedOutAnswerLogsOut() {
        login(kept = true)
        val activity = MainScreen.start()
        // collect the feed's first series
        val pager = activity.findViewById<ViewPager2>(R.id.video_play_vp2_list)
        // The pager's child at index 0 is its internal RecyclerView; the feed counts as loaded
        // once that has laid out at least one page.
        waitFor("the feed") { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val title = page.findViewById<TextView>(R.id.video_play_tv_video_title).text.toString()
        // Only the view holder at adapter position 0 is used, so the title read just above and the
        // series collected here are the same.
        page.findViewById<View>(R.id.video_play_cb_collect).performClick()
        // The collect is confirmed on the server rather than on the checkbox: the first page of
        // the collect list, limit ten, must be non-empty before Following is opened.
        waitFor("the collect") {
            runBlocking(Dispatchers.IO) { retrofitRequest.videoCollectList(mapOf("page" to "1", "limit" to "10")) }
                .data!!.list.isNotEmpty()
        }

        val adapter = following(activity)
        waitFor("the collected series") {
            // Passes once any snapshot item has view type -3 and carries the collected title. The
            // cast to Video is only reached for those items, because && short-circuits.
            adapter.snapshot().items.any { it.viewType == -3 && (it.data as Video).title == title }
        }
        // the history row has its title once
        val list = activity.findViewById<RecyclerView>(R.id.follow_rv_videos)
        // Counts the texts under the list that equal the history header; 2 or more means the
        // header was added twice.
        assertEquals(1, texts(list).count { it.text == "观看历史" })

        // the server no longer knows the session (it started afresh) and nothing is cached:
        // the next start's Following gets 1001 and logs out
        BackendServer.start(18765)
        // Clearing Room after the restart means the second start has no local copy of the
        // Following data to fall back on.
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        val next = MainScreen.start()
        following(next)
        // The checks run in order: loginData, then the toast, then the DataStore copy of the user.
        // The stored user gets its own wait rather than one read, so the test does not depend on
        // both being cleared together.
        waitFor("the log-out") { loginData == null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        waitFor("the stored session to go") { runBlocking(Dispatchers.IO) { userStore.getLoginUser(context) } == null }
    }
}
