/*
 * Exercises the theater home's tab at index 2 against the backend. The banner images and the hot
 * list must equal what HttpHelper and retrofitRequest fetch directly. Tapping a list row or the
 * banner's current page must start VideoDetailActivity with the matching video_id. Pull-to-refresh
 * is then run through the SwipeRefreshLayout's private listener: once with the server up, and once
 * with it stopped and the database cleared. Last, a pager page rebuilt without cached views must
 * still list the hot series.
 */
package com.rensarix.hhjc.main

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.texts
import com.rensarix.hhjc.waitFor
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.retrofitRequest
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.adapter.VideoListAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// J2
@RunWith(RobolectricTestRunner::class)
class TheaterTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start(18765)
        setLoginData(null)
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
    }

    @Test
    fun bannerAndHotListComeFromTheBackendAndOpenTheSeries() {
        val activity = MainScreen.start()
        // the "推荐" tab of the theater home
        activity.findViewById<TabLayout>(R.id.recommend_tablayout).getTabAt(2)!!.view.performClick()

        // A lambda so each call looks the banner up again; the safe calls below cover the time
        // before it exists.
        val banner = { activity.findViewById<Banner<String, BannerImageAdapter<String>>>(R.id.recommend_banner) }
        waitFor("the banner") { (banner()?.adapter?.realCount ?: 0) > 0 }
        val images = banner().adapter
        val served = runBlocking(Dispatchers.IO) { HttpHelper().videoBanner() }.data!!.banner
        // Compares by position: the served pics, in order, against the banner's items from index 0
        // to realCount - 1.
        assertEquals(served.map { it.pic }, (0 until images.realCount).map { images.getData(it) })

        val list = activity.findViewById<RecyclerView>(R.id.videos_rv_list)
        // The VideoListAdapter must be the first child of the ConcatAdapter; the footer is not
        // part of its snapshot.
        val adapter = (list.adapter as ConcatAdapter).adapters[0] as VideoListAdapter
        waitFor("the hot list") { adapter.snapshot().items.isNotEmpty() && list.childCount > 0 }
        val hot = runBlocking(Dispatchers.IO) {
            retrofitRequest.videoList(mapOf("page" to "1", "limit" to "10", "tag" to "hot"))
        }.data!!.list
        assertEquals(hot.map { it.video_id }, adapter.snapshot().items.map { it.video_id })

        // tapping a series opens its detail
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, detail.component?.className)
        assertEquals(hot[1].video_id, detail.getIntExtra("video_id", 0))

        // and so does the banner
        val pager = banner().viewPager2
        val pages = pager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        val fromBanner = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, fromBanner.component?.className)
        // The banner's currentItem is read as one ahead of the served index: currentItem 1 maps to
        // served[0]. toInt() turns the jump parameter into the same Int that the intent carries.
        assertEquals(served[banner().currentItem - 1].jump_param.video_id.toInt(), fromBanner.getIntExtra("video_id", 0))

        // pull to refresh: the first rows show the series again, not the list's footer
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.videos_refresh)
        // The listener is a private field, read by reflection so onRefresh can be called without a
        // swipe gesture.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed list") { list.visibility == View.VISIBLE && list.childCount > 0 }
        // The first two rows must carry the first two hot titles. A row without a video_tv_name
        // view, such as the footer, gives null and fails the comparison.
        assertEquals(hot.take(2).map { it.title }, (0..1).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.video_tv_name)?.text?.toString()
        })

        // a refresh that fails (no cache, no server) shows the error and the list again
        backend.stop()
        // With the server stopped and Room empty, the refresh has nothing to load from and must
        // fail.
        runBlocking(Dispatchers.IO) { DatabaseHelper().clearDatabase(context) }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the failed refresh") { ShadowToast.getTextOfLatestToast() == "网络异常" }
        // After the failed refresh the list must still be visible, not left hidden.
        assertEquals(View.VISIBLE, list.visibility)
        // Started again so the tab switches below can load their pages.
        backend = BackendServer.start(18765)

        // with no spare page kept, a page that left the pager comes back as a new fragment listing its series
        val kept = activity.findViewById<ViewPager2>(R.id.recommend_vp2).getChildAt(0) as RecyclerView
        // With an item view cache of 0, a page that scrolls out is recycled at once, so coming
        // back needs a new fragment.
        kept.setItemViewCacheSize(0)
        val tabs = activity.findViewById<TabLayout>(R.id.recommend_tab_layout)
        tabs.getTabAt(2)!!.view.performClick()
        // No holder at position 0 means the first page has left the pager.
        waitFor("the new list") { kept.findViewHolderForAdapterPosition(0) == null }
        tabs.getTabAt(0)!!.view.performClick()
        waitFor("the hot list again") {
            (kept.findViewHolderForAdapterPosition(0)?.itemView as? ViewGroup)?.let { texts(it) }.orEmpty().any { it.text == hot[0].title }
        }
    }
}
