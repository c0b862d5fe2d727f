/*
 * Shows a paged list of follow items as four kinds of row, picked by each item's viewType: a title
 * row, a header row that holds its own horizontal paged list of history videos, followed-video
 * rows and a no-data row. The header's nested VideoHistoryAdapter gets its pages from the
 * fragment's view model stream for FollowVideoRps.HISTORY, collected within the fragment's view
 * lifecycle. Calling refreshHeader(true) makes the next HeaderHolder.bind clear the flag and
 * refresh the nested list once. Tapping a video row starts VideoPlayActivity with that row's
 * video_id.
 */
package com.dalnoren.hhjc.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.FollowItem
import com.dalnoren.hhjc.model.response.FollowVideo
import com.dalnoren.hhjc.model.response.FollowVideoRps
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.VideoPlayActivity
import com.dalnoren.hhjc.view.fragment.HomeFollowFragment
import com.dalnoren.hhjc.view.widget.GridItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VideoFollowAdapter(
    private val fragment: HomeFollowFragment
) : PagingDataAdapter<FollowItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * One-shot flag shared by the whole adapter. HeaderHolder.bind reads it and clears it, so only
     * the first header bound after it is set triggers a refresh.
     */
    private var refreshHeader = false

    fun refreshHeader(refresh: Boolean) {
        refreshHeader = refresh
    }

    // View types: -1 title, -2 history header, -3 followed video, -4 no data
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val inflater = LayoutInflater.from(ctx)
        // Every type other than -1, -2 and -4 gets a CollectHolder. That includes -3 and the 0
        // that getItemViewType returns for null placeholders.
        return when (viewType) {
            -1 -> {
                TitleHolder(
                    inflater.inflate(
                        R.layout.hhjc_holder_follow_title,
                        parent, false
                    )
                )
            }

            -2 -> {
                HeaderHolder(
                    fragment,
                    inflater.inflate(
                        R.layout.hhjc_holder_history_header,
                        parent, false
                    )
                )
            }

            -4 -> {
                NoDataHolder(inflater.inflate(R.layout.hhjc_state_no_data, parent, false))
            }

            else -> {
                CollectHolder(
                    inflater.inflate(
                        R.layout.hhjc_holder_video_collect,
                        parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each row type needs a matching payload: -1 needs String data and -3 needs FollowVideo
        // data, or the cast throws ClassCastException. Types -4 and 0 match no branch and are not
        // bound.
        when (getItemViewType(position)) {
            -1 -> {
                (holder as TitleHolder).bind(getItem(position)?.data as String)
            }

            -2 -> {
                (holder as HeaderHolder).bind()
            }

            -3 -> {
                (holder as CollectHolder).bind(getItem(position)?.data as FollowVideo)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Not-yet-loaded placeholders have a null item. They map to 0, which onCreateViewHolder
        // turns into a video-row layout.
        return getItem(position)?.viewType ?: 0
    }

    inner class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tv = view.findViewById<TextView>(R.id.hhjc_holder_follow_title_tv)
        fun bind(title: String) {
            tv.text = title
        }
    }

    /**
     * The nested adapter is built and the page stream collected in init. This work happens once
     * per holder instance when it is created, not on every bind.
     */
    inner class HeaderHolder(private val fragment: HomeFollowFragment, view: View) :
        RecyclerView.ViewHolder(view) {
        private val rv = view.findViewById<RecyclerView>(R.id.hhjc_follow_history_video_rv)
        val adapter = VideoHistoryAdapter()

        init {
            // Adds 8dp spacing, converted to pixels for this display, between the history cards.
            rv.addItemDecoration(GridItemDecoration(rv.context.dp2px(8f)))
            rv.adapter = this.adapter
            rv.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
            // Bound to the fragment view's lifecycle, so collection stops when that view is
            // destroyed; collectLatest drops a page stream when a newer one arrives.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.viewModel.followVideoList(FollowVideoRps.HISTORY).collectLatest {
                    adapter.submitData(it)
                }
            }


        }

        fun bind() {
            // Without the flag, a rebind keeps the nested list's current pages and does not reload
            // them.
            if (refreshHeader) {
                refreshHeader = false
                adapter.refresh()
            }
        }
    }

    inner class CollectHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val iv = view.findViewById<ImageView>(R.id.hhjc_video_follow_collect_iv)
        private val tvName = view.findViewById<TextView>(R.id.hhjc_video_follow_collect_tv_title)
        private val tvEpisode = view.findViewById<TextView>(R.id.hhjc_video_follow_collect_tv_episode)
        private val tvCount = view.findViewById<TextView>(R.id.hhjc_video_follow_collect_tv_episode_count)
        private var video: FollowVideo? = null

        init {
            // The listener reads video when the tap happens, so it opens whatever bind stored
            // last. Before any bind the extra is null.
            view.setOnClickListener(ClickProxy onClick@{
                val intent = Intent(fragment.activity, VideoPlayActivity::class.java)
                intent.putExtra("video_id", video?.video_id)
                fragment.activity?.startActivity(intent)
            })
        }

        /**
         * Stores the item for the click listener, then fills the watched-episode and
         * latest-episode labels by formatting the resource strings with num and update_num.
         */
        fun bind(data: FollowVideo?) {
            video = data
            tvName.text = data?.title
            tvEpisode.text = String.format(
                view.context.getString(R.string.hhjc_watch_to),
                data?.num
            )
            tvCount.text = String.format(
                view.context.getString(R.string.hhjc_update_to),
                data?.update_num
            )
            Glide.with(view).load(data?.pic) .into(iv)
        }
    }

    inner class NoDataHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Two items count as the same row when their ids are equal. A changed row is detected
         * through FollowItem's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FollowItem>() {

            override fun areItemsTheSame(
                oldItem: FollowItem,
                newItem: FollowItem
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: FollowItem,
                newItem: FollowItem
            ): Boolean =
                oldItem == newItem
        }
    }

}
