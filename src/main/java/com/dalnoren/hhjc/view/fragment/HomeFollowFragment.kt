/*
 * Shows a paged, swipe-to-refresh list of followed videos, with two headers and a history row
 * above the videos. The view model's paging flow goes through three insertSeparators passes. Each
 * pass is keyed on the item the previous pass added, so the top rows come out in a fixed order
 * before the data is submitted to the adapter. The adapter's load-state flow drives the refresh
 * spinner and shows a toast when a refresh fails. A swipe, or onResume while notifyCollect is set,
 * calls refreshHeader(true) and then refresh(); onResume relies on onViewCreated having already
 * set adapter.
 */
package com.dalnoren.hhjc.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.insertSeparators
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.FollowItem
import com.dalnoren.hhjc.model.gson
import com.dalnoren.hhjc.model.notifyCollect
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.FollowVideoRps
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.adapter.LoadMoreAdapter
import com.dalnoren.hhjc.view.adapter.VideoFollowAdapter
import com.dalnoren.hhjc.view.widget.GridItemDecoration
import com.dalnoren.hhjc.viewmodel.VideosViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.random.Random

class HomeFollowFragment : BaseFragment() {
    /**
     * activityViewModels scopes this VideosViewModel to the host activity, so other fragments of
     * that activity get the same instance.
     */
    val viewModel by activityViewModels<VideosViewModel>()
    private lateinit var adapter: VideoFollowAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.hhjc_fragment_follow_videos, container, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val swipeRefreshLayout =
            view.findViewById<SwipeRefreshLayout>(R.id.hhjc_follow_video_sr)
        val recyclerView = view.findViewById<RecyclerView>(R.id.hhjc_follow_video_rv)
        // Throws if the fragment has no activity. Otherwise 8dp is converted to pixels for the
        // item decoration.
        val dp8 = (this.activity ?: throw Exception()).dp2px(8f)
        recyclerView.addItemDecoration(GridItemDecoration(dp8))
        adapter = VideoFollowAdapter(this)
        // The footer's lambda calls the paging adapter's retry(), which retries the failed load.
        recyclerView.adapter = adapter.withLoadStateFooter(LoadMoreAdapter { adapter.retry() })
        recyclerView.layoutManager = LinearLayoutManager(context)
        swipeRefreshLayout.setOnRefreshListener {
            adapter.refreshHeader(true)
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest {
                // Only the refresh state is read here, so the spinner follows full reloads, not
                // page appends.
                when (val refresh = it.refresh) {
                    is LoadState.NotLoading -> {
                        swipeRefreshLayout.isRefreshing = false
                    }
                    is LoadState.Error -> {
                        // The error message is parsed as JSON into BaseRps, so it has to carry a
                        // JSON body. Its msg is shown only while an activity is attached.
                        val baseRps = gson.fromJson(refresh.error.message, BaseRps::class.java)
                        this@HomeFollowFragment.activity?.let { context ->
                            context.toast(baseRps.msg)
                        }
                        swipeRefreshLayout.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Insert the history header, the history row and the follow header at the top of the list
            viewModel.followVideoList(FollowVideoRps.COLLECT)
                .map {
                    // before is null only at the start of the list, so the first header, with
                    // first argument -1, goes on top. nextInt(100) gives 0 to 99, so the second
                    // argument falls between -99 and 0.
                    it.insertSeparators { before: FollowItem?, after: FollowItem? ->
                        if (before == null) {
                            FollowItem(-1, -Random.nextInt(100), "观看历史")
                        } else {
                            null
                        }
                    }
                }.map {
                    // Finds the first header by its data text and adds a -2 item with null data
                    // right after it.
                    it.insertSeparators { before: FollowItem?, after: FollowItem? ->
                        if (before?.data == "观看历史") {
                            FollowItem(-2, -Random.nextInt(100), null)
                        } else {
                            null
                        }
                    }
                }.map {
                    // Keyed on viewType -2. A list [A, B] becomes [header, -2 row, "我的追剧" header,
                    // A, B].
                    it.insertSeparators { before: FollowItem?, after: FollowItem? ->
                        if (before?.viewType == -2) {
                            FollowItem(-1, -Random.nextInt(100), "我的追剧")
                        } else {
                            null
                        }
                    }
                }
                .collectLatest {
                    // collectLatest cancels an unfinished submitData when a newer PagingData
                    // arrives.
                    adapter.submitData(it)
                }
        }
    }

    override fun onResume() {
        super.onResume()
        if (notifyCollect) {
            // The flag is cleared before reloading, so each time it is raised it triggers only one
            // refresh.
            notifyCollect = false
            adapter.refreshHeader(true)
            adapter.refresh()
        }
    }

}
