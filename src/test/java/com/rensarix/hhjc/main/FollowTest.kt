package com.rensarix.hhjc.main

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
import org.junit.Assert.assertNull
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
        BackendServer.start(18765)
        setLoginData(null)
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
    }

    // a session kept from an earlier login
    private fun loggedIn() = runBlocking(Dispatchers.IO) {
        val rps = retrofitRequest.login(mapOf("phone" to "13800000000", "password" to "123456"))
        userStore.updateLoginUser(context, rps.data!!)
    }

    private fun following(activity: MainActivity): VideoFollowAdapter {
        activity.findViewById<TabLayout>(R.id.recommend_tablayout).getTabAt(0)!!.view.performClick()
        MainScreen.idle()
        val list = activity.findViewById<RecyclerView>(R.id.follow_rv_videos)
        return (list.adapter as ConcatAdapter).adapters[0] as VideoFollowAdapter
    }

    @Test
    fun collectedSeriesShowsInFollowingAndALoggedOutAnswerLogsOut() {
        loggedIn()
        val activity = MainScreen.start()
        // collect the feed's first series
        val pager = activity.findViewById<ViewPager2>(R.id.video_play_vp2_list)
        MainScreen.waitFor("the feed") { (pager.getChildAt(0) as RecyclerView).childCount > 0 }
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val title = page.findViewById<TextView>(R.id.video_play_tv_video_title).text.toString()
        page.findViewById<View>(R.id.video_play_cb_collect).performClick()
        MainScreen.waitFor("the collect") {
            runBlocking(Dispatchers.IO) { retrofitRequest.videoCollectList(mapOf("page" to "1", "limit" to "10")) }
                .data!!.list.isNotEmpty()
        }

        val adapter = following(activity)
        MainScreen.waitFor("the collected series") {
            adapter.snapshot().items.any { it.viewType == -3 && (it.data as Video).title == title }
        }

        // the server no longer knows the session (it started afresh) and nothing is cached:
        // the next start's Following gets 1001 and logs out
        BackendServer.start(18765)
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        val next = MainScreen.start()
        following(next)
        MainScreen.waitFor("the log-out") { loginData == null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        MainScreen.waitFor("the stored session to go") { runBlocking(Dispatchers.IO) { userStore.getLoginUser(context) } == null }
    }
}
