/*
 * Shows a paged list of AdapterItem entries in a RecyclerView, picking a no-data row, title row,
 * header row or followed-video row from each item's viewType. The header row holds its own
 * horizontal RecyclerView backed by a VideoHistoryAdapter. That adapter's loading is started
 * through the fragment's view model on first bind and refreshed on later binds. A collector tied
 * to the fragment view mirrors its refresh state into a LoadingHelper. Followed-video rows show
 * the title, watched and updated episode counts and a cover image, and open VideoDetailActivity
 * when tapped.
 */
package com.rensarix.hhjc.view.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.fragment.FollowFragment
import com.rensarix.hhjc.view.widget.LoadingHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VideoFollowAdapter(private val fragment: FollowFragment) :
    PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    internal var followId: Int = 0
    internal var headerItemId: Int = 200

    /**
     * Moves headerItemId to the next value and restarts followId at zero. HeaderHolder.bind calls
     * the same-named method on the history adapter just before refreshing it.
     */
    fun resetItemIds() {
        headerItemId += 1
        followId = 0
    }

    // View types: -4 no data, -2 history header, -1 title, otherwise a followed video
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Views are inflated with attachToRoot false because RecyclerView attaches them itself.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            AdapterItem.VIEW_TYPE_NO_DATA -> NoDataHolder(inflater.inflate(R.layout.holder_follow_no_data, parent, false))
            AdapterItem.VIEW_TYPE_HEADER -> HeaderHolder(
                inflater.inflate(
                    R.layout.holder_history_header,
                    parent,
                    false
                )
            )
            AdapterItem.VIEW_TYPE_TITLE -> TitleHolder(
                inflater.inflate(
                    R.layout.holder_follow_title,
                    parent,
                    false
                )
            )
            else -> CollectHolder(
                inflater.inflate(
                    R.layout.holder_video_collect,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * No-data items match no branch and get no binding. The casts rely on onCreateViewHolder
     * having built the holder type for the same view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            AdapterItem.VIEW_TYPE_DATA -> (holder as CollectHolder).bind(getItem(position)?.data as Video)
            AdapterItem.VIEW_TYPE_HEADER -> (holder as HeaderHolder).bind(getItem(position) as AdapterItem)
            AdapterItem.VIEW_TYPE_TITLE -> (holder as TitleHolder).bind(getItem(position)?.data as String)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, reports view type 0.
        return getItem(position)?.viewType ?: 0
    }


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(
                oldItem: AdapterItem,
                newItem: AdapterItem
            ): Boolean {
                // Rows count as the same item when their ids match, so ids must be unique within a
                // page list.
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: AdapterItem,
                newItem: AdapterItem
            ): Boolean {
                // Contents are compared with AdapterItem's equals. The lint check on that
                // comparison is suppressed just above.
                return oldItem == newItem
            }

        }
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val rv: RecyclerView = view.findViewById(R.id.follow_rv_history_videos)
        private val cl: ConstraintLayout = view.findViewById(R.id.loading_state_layout)
        private var adapterItem: AdapterItem? = null
        internal var historyAdapter: VideoHistoryAdapter

        /**
         * Each header holder owns one history adapter and one load-state collector. The collector
         * lives as long as the fragment's view that shows the holder.
         */
        init {
            historyAdapter = VideoHistoryAdapter(fragment.requireActivity())
            val helper = LoadingHelper(cl)
            // Loading states: 0 failed, 1 loading, 2 finished
            helper.setOnClickListener(ClickProxy {
                // Taps only retry after a failure. While loading or after success, a tap does
                // nothing.
                if (helper.state == LoadingHelper.LOADING_STATE_ERROR) {
                    helper.setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                    historyAdapter.refresh()
                }
            })
            val divider = DividerItemDecoration(view.context, DividerItemDecoration.HORIZONTAL)
            val dividerDrawable =
                ResourcesCompat.getDrawable(
                    view.context.resources,
                    R.drawable.shape_divider_transparent,
                    null
                )
            // getDrawable can return null, in which case the decoration keeps its default
            // drawable.
            if (dividerDrawable != null) {
                divider.setDrawable(dividerDrawable)
            }
            // Removing the item animator means a refresh swaps the history cards without change
            // animations.
            rv.itemAnimator = null
            rv.addItemDecoration(divider)
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.adapter = historyAdapter
            // The collector runs on the fragment view's lifecycleScope, so it stops when that view
            // is destroyed. collectLatest drops the handling of an older state when a newer one
            // arrives.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                historyAdapter.loadStateFlow.collectLatest { loadState ->
                    when (loadState.refresh) {
                        is LoadState.Error -> {
                            rv.context?.let {
                                toast(it, rv.context?.resources?.getString(R.string.network_error) ?: "")
                            }
                            // On failure the loading layout gets the white02 background; every
                            // other state uses a transparent one.
                            helper.setState(LoadingHelper.LOADING_STATE_ERROR, R.color.white02)
                        }
                        is LoadState.NotLoading -> {
                            helper.setState(LoadingHelper.LOADING_STATE_SUCCESS, R.color.transparent)
                        }
                        is LoadState.Loading -> {
                            helper.setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                        }
                    }
                }
            }
        }

        fun bind(item: AdapterItem) {
            // The history is reloaded only when the bound item differs from the last one.
            // Rebinding the same item leaves the history list as it is.
            if (item != adapterItem) {
                if (adapterItem == null) {
                    // On the first bind, the view model starts feeding historyAdapter. If the
                    // fragment has no context, the method returns before storing the item, so the
                    // next bind tries again.
                    fragment.viewModel.videoHistoryList(fragment, fragment.context?:return, historyAdapter)
                } else {
                    historyAdapter.resetItemIds()
                    historyAdapter.refresh()
                }
                // The scroll is posted so it runs after the refreshed list has been laid out.
                rv.post { rv.scrollToPosition(0) }
            }
            adapterItem = item
        }
    }

    inner class NoDataHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tv: TextView = view.findViewById(R.id.follow_title_tv)
        fun bind(title: String) {
            tv.text = title
        }
    }

    inner class CollectHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val iv: ImageView = view.findViewById(R.id.video_collect_iv_pic)
        private val tvName: TextView = view.findViewById(R.id.video_collect_tv_name)
        private val tvEpisode: TextView = view.findViewById(R.id.video_collect_tv_episode)
        private val tvCount: TextView = view.findViewById(R.id.video_collect_tv_episode_count)
        private var video: Video? = null

        init {
            val context = view.context
            // The click handler reads video at click time, so it always uses the most recent bind.
            // If the holder has not been bound yet, both extras are null.
            view.setOnClickListener(ClickProxy {
                Intent(context, VideoDetailActivity::class.java).apply {
                    putExtra("video_id", video?.video_id)
                    putExtra("num", video?.num)
                    context?.startActivity(this)
                }
            })
        }

        fun bind(data: Video?) {
            video = data
            tvName.text = data?.title
            // The watched and updated counts are formatted into the watch_to and update_to string
            // resources. A null Video leaves the name empty.
            tvEpisode.text = String.format(view.context.getString(R.string.watch_to), data?.num)
            tvCount.text = String.format(
                view.context.getString(R.string.update_to),
                data?.update_num
            )
            // Glide.with(view) ties the image request to the view, so the load is cancelled when
            // the view goes away or the holder rebinds.
            Glide.with(view).load(data?.pic).into(iv)
        }
    }
}
