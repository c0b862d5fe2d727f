/*
 * Shows a paged list of videos whose layout and playback depend on the "tag" argument.
 * onViewCreated wires the list adapter to a load-state footer, picks a two-column grid for "hot"
 * or a linear list otherwise, and for "new" starts playback on the first fully visible row when
 * scrolling stops, stopping it once that row is no longer first. Refresh and append states from
 * the adapter's load-state flow drive the swipe indicator, list visibility and error toasts. When
 * the adapter reports a video needing its URL, the fragment requests the video's detail from the
 * view model and redraws that row on success.
 */
package com.rensarix.hhjc.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.PositionVideo
import com.rensarix.hhjc.model.dp2px
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.adapter.LoadMoreAdapter
import com.rensarix.hhjc.view.adapter.VideoListAdapter
import com.rensarix.hhjc.view.adapter.VideoPlayAdapter
import com.rensarix.hhjc.view.widget.GridItemDecoration
import com.rensarix.hhjc.view.widget.LinearItemDecoration
import com.rensarix.hhjc.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VideosFragment : BaseFragment() {
    private val viewModel: MainViewModel by activityViewModels()
    private val gson: Gson by lazy { Gson() }
    /**
     * Empty until onViewCreated reads the argument; it picks the layout and decides whether
     * lifecycle callbacks reach the adapter.
     */
    private var tag: String = ""
    lateinit var adapter: VideoListAdapter
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = LayoutInflater.from(activity).inflate(R.layout.fragment_videos, container, false)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        tag = arguments?.getString("tag") ?: ""

        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.videos_refresh)
        recyclerView = view.findViewById<RecyclerView>(R.id.videos_rv_list)

        // With no attached activity the method returns here, before any list setup.
        adapter = VideoListAdapter(this.tag, activity ?: return)

        // The footer's retry action re-runs the adapter's failed load.
        val loadAdapter = LoadMoreAdapter { adapter.retry() }
        recyclerView.adapter = adapter.withLoadStateFooter(loadAdapter)

        when (tag) {
            "hot" -> {
                val space = view.context.dp2px(8F)
                recyclerView.addItemDecoration(GridItemDecoration(2, space, space))
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The footer sits right after the last video, so its position equals the
                        // adapter's item count; it takes both columns while each video takes one.
                        // With 10 videos, position 10 spans 2.
                        return if (position == adapter.itemCount) gridLayoutManager.spanCount else 1
                    }
                }
                recyclerView.layoutManager = gridLayoutManager
            }
            else -> {
                val itemDecoration =
                    LinearItemDecoration(view.context.dp2px(10f), view.context.dp2px(4f))
                recyclerView.addItemDecoration(itemDecoration)
                val manager = LinearLayoutManager(context)
                recyclerView.layoutManager = manager
                //列表滚动播放视频
                if (tag == "new") {
                    // Without an item animator, notifyItemChanged rebinds a row in place with no
                    // change animation.
                    recyclerView.itemAnimator = null
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // -1 means nothing is playing; it stays -1 until the next idle state picks
                        // a row.
                        private var playPosition = 0
                        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(rv, newState)
                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    playPosition =
                                        manager.findFirstCompletelyVisibleItemPosition()
                                    // -1 comes back when no row is fully visible, for example when
                                    // one row is taller than the list; nothing starts then.
                                    if (playPosition == -1) return
                                    // Posting defers the start until the current layout pass has
                                    // finished.
                                    rv.post { adapter.startPlay(playPosition) }
                                }
                            }
                        }

                        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(rv, dx, dy)
                            //停止播放
                            if (playPosition != -1 &&
                                manager.findFirstCompletelyVisibleItemPosition() != playPosition
                            ) {
                                // Setting -1 first means stopPlayer runs only once per scroll, not
                                // on every scroll event.
                                playPosition = -1
                                adapter.stopPlayer()
                            }
                        }
                    })
                }
            }
        }

        // Swiping down rebuilds the footer wrapping, hides the list and reloads from the first
        // page.
        refresh.setOnRefreshListener {
            // A new adapter starts with an empty view pool (the new concat adapter numbers its view
            // types afresh), and the list stays hidden until the refresh reaches NotLoading or
            // Error (either sets it visible again).
            recyclerView.adapter = adapter.withLoadStateFooter(loadAdapter)
            recyclerView.visibility = View.GONE
            adapter.refresh()
        }

        // Loading leaves the indicator spinning and the list as is; only NotLoading or Error ends
        // it.
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (val ls = loadStates.refresh) {
                    is LoadState.Error -> {
                        showError(ls)
                        refresh.isRefreshing = false
                        recyclerView.visibility = View.VISIBLE
                    }
                    is LoadState.Loading -> {

                    }
                    is LoadState.NotLoading -> {
                        refresh.isRefreshing = false
                        recyclerView.visibility = View.VISIBLE
                    }

                }
                // Append failures only toast; the footer offers the retry.
                if (loadStates.append is LoadState.Error) showError(loadStates.append as LoadState.Error)
            }
        }

        adapter.setOnAdapterListener(object : AdapterActionListener {
            override fun onAdapterAction(type: Int, data: Any?) {
                if (type == VideoPlayAdapter.TYPE_VIDEO_URL) {
                    val pv = data as PositionVideo
                    getVideoUrl(pv.video, pv.position)
                }
            }
        })
        // Hands the tag and adapter to the view model; skipped when no activity is attached.
        activity?.let { viewModel.videoList(this, it, tag, adapter) }
    }

    /**
     * 获取视频地址
     */
    fun getVideoUrl(video: Video, position: Int) {
        // Without a context no request is made; the result is observed only while the view exists.
        viewModel.videoDetail(this, context ?: return, video).observe(viewLifecycleOwner) { rps ->
            //获取成功刷新播放视图
            if (rps.code == BaseRps.SUCCESS && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the "new" list plays video, so only it forwards pause, resume and stop to the
        // adapter.
        if (tag == "new") {
            adapter.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (tag == "new") {
            adapter.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (tag == "new") {
            adapter.onStop()
        }
    }

    private fun showError(error: LoadState.Error) {
        // The error message must hold a JSON body with a msg field; that text is what gets
        // toasted.
        val rps = gson.fromJson(error.error.message, BaseRps::class.java)
        activity?.toast(rps.msg)
    }

}
