/*
 * Shows a paged, vertically scrolling list of followed-user videos with swipe-to-refresh and a
 * retry footer. onCreateView inflates the layout and pushes the refresh container below the status
 * bar; onViewCreated wires the list and adapter, then collects the adapter's load states to drive
 * the spinner and report server errors, and finally hands the adapter to the shared MainViewModel.
 * Later resumes subscribe to followLiveData so that each emission reloads the list.
 */
package com.rensarix.hhjc.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.adapter.LoadMoreAdapter
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter
import com.rensarix.hhjc.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FollowFragment:BaseFragment() {

    /**
     * Scoped to the host activity, so other screens of that activity share this same MainViewModel
     * instance.
     */
    val viewModel: MainViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; the refresh listener, the load-state collector and the
     * followLiveData observer all read it, so none may run before that assignment.
     */
    private lateinit var adapter: VideoFollowAdapter

    private val gson:Gson by lazy {
        Gson()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.fragment_follow_videos,container,false)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.follow_refresh_videos)
        addStatusHeightMargin(refresh)
        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.follow_refresh_videos)
        val rv = view.findViewById<RecyclerView>(R.id.follow_rv_videos)
        rv.itemAnimator = null

        val itemDecoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        val drawable =
            ResourcesCompat.getDrawable(view.context.resources, R.drawable.shape_divider_transparent, null)
        // If the drawable cannot be resolved, the divider keeps its default drawable.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable)
        }
        rv.addItemDecoration(itemDecoration)
        adapter = VideoFollowAdapter(this)
        // The footer's retry action calls adapter.retry(), which re-attempts the failed page load.
        rv.adapter = adapter.withLoadStateFooter(LoadMoreAdapter {
            adapter.retry()
        })
        rv.layoutManager = LinearLayoutManager(context)

        refresh.setOnRefreshListener {
            // Item ids are cleared before every refresh, both here and in the followLiveData
            // observer.
            adapter.resetItemIds()
            adapter.refresh()
        }

        lifecycleScope.launch {
            // collectLatest drops work on an older state as soon as a newer one arrives.
            adapter.loadStateFlow.collectLatest {
                when (val refreshState = it.refresh) {
                    is LoadState.Error -> {
                        // the error message carries the server's JSON response
                        val rps = gson.fromJson(refreshState.error.message,BaseRps::class.java)
                        activity?.let {
                            toast(it,rps.msg)
                        }
                        // code 1001 makes the user log out
                        if (rps.code == BaseRps.NOT_LOGIN) {
                            context?.let {
                                viewModel.logOut(this@FollowFragment,it)
                            }
                            notifyLogout()
                        }
                        // The spinner stops on any error, whether or not the user was logged out.
                        refresh.isRefreshing = false
                    }
                    is LoadState.NotLoading -> {
                        refresh.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        refresh.isRefreshing = true
                    }
                }
            }
        }

        // Returns without loading if the fragment has no context.
        viewModel.videoFollowList(this, context ?: return, adapter)
    }

    override fun onSecondResume() {
        super.onSecondResume()
        // LiveData gives a newly active observer the latest value if one exists, so subscribing
        // can trigger an immediate reload.
        followLiveData.observe(this) {
            adapter.resetItemIds()
            adapter.refresh()
        }
    }
}
