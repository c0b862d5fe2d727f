/*
 * Shows the home vertical feed in a paged ViewPager2 where one page at a time plays through
 * VideoPlayPagingAdapter. Page selection only records the position, and play starts once scrolling
 * settles. Pull-to-refresh and login changes reset the adapter's itemId to 1 and reload. Item
 * actions from the adapter lead to collect, share or the detail screen. A collect result is
 * broadcast through theaterLiveData, whose observer rewrites the list through the view model. The
 * adapter's resume, pause and stop follow the fragment's lifecycle.
 */
package com.rensarix.hhjc.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.datastore.CollectUpdate
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.removeItemAnimation
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.activity.LoginActivity
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.adapter.VideoPlayAdapter
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter
import com.rensarix.hhjc.view.dialog.ShareDialog
import com.rensarix.hhjc.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// 首页·推荐 竖屏连播
class TheaterPlayFragment : BaseFragment() {

    private val viewModel: MainViewModel by activityViewModels()
    private val gson: Gson by lazy { Gson() }
    private lateinit var adapter: VideoPlayPagingAdapter
    private lateinit var viewPager2: ViewPager2
    private var shareDialog: ShareDialog? = null

    // 正在提交的收藏状态
    private var collectUpdate: CollectUpdate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = LayoutInflater.from(activity).inflate(R.layout.fragment_theater_play, container, false)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.video_play_vp2_swipe_refresh)
        viewPager2 = view.findViewById(R.id.video_play_vp2_list)
        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager2.removeItemAnimation()

        adapter = VideoPlayPagingAdapter(activity ?: return, viewPager2)
        viewPager2.adapter = adapter

        // 滑动停止后播放当前页
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // page is set by onPageSelected and read when scrolling becomes idle, so play starts
            // on the page the pager settled on, not on each page passed.
            private var page = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // post runs startPlay on a later pass of the main loop rather than inside the
                    // scroll callback.
                    viewPager2.post { adapter.startPlay(page) }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
            }
        })

        refresh.setOnRefreshListener {
            adapter.itemId = 1
            adapter.refresh()
        }

        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (val ls = loadStates.refresh) {
                    is LoadState.Error -> {
                        refresh.isRefreshing = false
                        // The load error's message is read as a BaseRps JSON body, and its msg is
                        // what the user sees.
                        val rps = gson.fromJson(ls.error.message, BaseRps::class.java)
                        activity?.toast(rps.msg)
                    }
                    is LoadState.NotLoading -> refresh.isRefreshing = false
                    is LoadState.Loading -> {}
                }
            }
        }

        adapter.setOnAdapterListener(object : AdapterActionListener {
            override fun onAdapterAction(type: Int, data: Any?) {
                // Actions without a Video payload are ignored.
                val video = data as? Video ?: return
                when (type) {
                    //收藏
                    VideoPlayAdapter.TYPE_COLLECT -> collect(video)
                    //分享
                    VideoPlayAdapter.TYPE_SHARE -> share(video)
                    //详情，从当前集开始
                    VideoPlayAdapter.TYPE_TO_DETAIL -> toDetail(video, video.num)
                    //下一集
                    VideoPlayAdapter.TYPE_TO_DETAIL_NEXT -> toDetail(video, video.num + 1)
                }
            }
        })

        // 收藏变化更新列表，登录状态变化重新加载
        theaterLiveData.observe(viewLifecycleOwner) { event ->
            when (event.type) {
                // Type 0 carries a CollectUpdate (video_id, is_collect) that the view model
                // applies to the adapter's items; type 1 reloads the same way pull-to-refresh
                // does.
                0 -> {
                    val update = event.data as CollectUpdate
                    viewModel.updatePlayList(this, update.video_id, update.is_collect, adapter)
                }
                1 -> {
                    adapter.itemId = 1
                    adapter.refresh()
                }
            }
        }

        // Starts loading the feed into the adapter; this is skipped when there is no context.
        viewModel.videoPlayList(this, context ?: return, adapter)
    }

    private fun toDetail(video: Video, num: Int) {
        val intent = Intent(activity, VideoDetailActivity::class.java)
        intent.putExtra("video_id", video.video_id)
        intent.putExtra("num", num)
        startActivity(intent)
    }

    private fun share(video: Video) {
        // The dialog is created once and reused, getting the current video's title and picture on
        // each share.
        if (shareDialog == null) {
            shareDialog = ShareDialog(activity ?: return)
        }
        shareDialog?.let {
            it.setData(video.title, video.pic)
            it.show()
        }
    }

    private fun collect(video: Video) {
        if (loginData == null) {
            //引导登录, 收藏框恢复原状态
            adapter.notifyItemChanged(viewPager2.currentItem)
            startActivityFromBottom(Intent(activity, LoginActivity::class.java))
            return
        }
        // is_collect 1 becomes 0; any other value becomes 1.
        val isCollect = if (video.is_collect == 1) 0 else 1
        collectUpdate = CollectUpdate(video.video_id, isCollect)
        val livedata = viewModel.collectPlayDb(this, context ?: return, 0, video, isCollect)
        // 同一个LiveData只观察一次
        if (livedata.hasObservers()) return
        livedata.observe(viewLifecycleOwner) { rps ->
            if (rps.code != BaseRps.SUCCESS) {
                activity?.toast(rps.msg)
                return@observe
            }
            // On success the change goes out on theaterLiveData, whose type 0 branch updates this
            // list, and followLiveData is set to 1.
            theaterLiveData.value = LiveEvent(0, collectUpdate ?: return@observe)
            followLiveData.value = 1
        }
    }

    override fun onResume() {
        super.onResume()
        adapter.resume()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onStop() {
        super.onStop()
        adapter.stop()
    }
}
