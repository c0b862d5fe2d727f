/*
 * Shows a two-column grid of paged videos for one tag, with a load-more footer and
 * pull-to-refresh. All setup runs in the one-argument onViewCreated, which BaseFragment calls on
 * the view's first resume. One coroutine turns the adapter's load states into the refresh spinner
 * and error toasts. Another feeds the view model's paging stream for the tag into the adapter.
 * Both are tied to the view lifecycle.
 */
package com.dalnoren.hhjc.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.gson
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.adapter.LoadMoreAdapter
import com.dalnoren.hhjc.view.adapter.VideoListAdapter
import com.dalnoren.hhjc.view.widget.GridItemDecoration
import com.dalnoren.hhjc.viewmodel.VideosViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class HomeVideosFragment
    : BaseFragment() {

    // Assigned only in onViewCreated, so reading it before the view's first resume throws.
    lateinit var adapter: VideoListAdapter

    // Scoped to the activity, so other fragments of the same activity share this instance.
    private val viewModel: VideosViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(activity).inflate(R.layout.hhjc_fragment_home_videos, container, false)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val videoSr = view.findViewById<SwipeRefreshLayout>(R.id.hhjc_video_sr)
        val videoRv = view.findViewById<RecyclerView>(R.id.hhjc_video_rv)
        adapter = VideoListAdapter()
        // The footer's retry button re-runs the failed page load through the same adapter.
        videoRv.adapter = adapter.withLoadStateFooter(LoadMoreAdapter {
            adapter.retry()
        })
        videoRv.addItemDecoration(GridItemDecoration(view.context.dp2px(8f)))
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The footer sits just past the video items, so its position equals
                // adapter.itemCount. With 10 videos, positions 0 to 9 take one span each and
                // position 10 (the footer) spans both columns.
                return if (position == adapter.itemCount) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        videoRv.layoutManager = gridLayoutManager
        videoSr.setOnRefreshListener {
            adapter.refresh()
        }
        // A missing tag argument becomes an empty string passed to videoList.
        val tag: String = arguments?.getString("tag") ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { load ->
                when (load.refresh) {
                    is LoadState.Error -> {
                        showError(load.refresh as LoadState.Error)
                        videoSr.isRefreshing = false
                    }
                    is LoadState.NotLoading -> videoSr.isRefreshing = false
                    is LoadState.Loading -> videoSr.isRefreshing = true
                }
                // Append errors only show a toast and leave the spinner alone; other append states
                // are ignored.
                when (load.append) {
                    is LoadState.Error -> showError(load.append as LoadState.Error)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // collectLatest cancels a pending submitData when newer paging data arrives.
            viewModel.videoList(tag).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun showError(error: LoadState.Error) {
        // Expects the exception message to be a JSON body in BaseRps form, and shows its msg
        // field.
        val baseRps = gson.fromJson(error.error.message, BaseRps::class.java)
        activity?.toast(baseRps.msg)
    }
}
