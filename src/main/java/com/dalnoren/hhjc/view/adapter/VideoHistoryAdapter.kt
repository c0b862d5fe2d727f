/*
 * Adapter for the horizontal history list inside the follow header. Items whose viewType is -4 get
 * a no-data layout. Every other row, including null placeholders, gets a HistoryHolder that shows
 * a title and a cover image loaded through Glide. Tapping a row opens VideoPlayActivity with the
 * bound video_id. Diffing uses the same rules as VideoFollowAdapter: equal ids mean the same item,
 * and equals decides whether its content changed.
 */
package com.dalnoren.hhjc.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.FollowItem
import com.dalnoren.hhjc.model.response.FollowVideo
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.VideoPlayActivity

class VideoHistoryAdapter : PagingDataAdapter<FollowItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // -4 marks the no-data placeholder
        return if (viewType == -4) {
            NoDataHolder(inflater.inflate(R.layout.hhjc_state_no_data, parent, false))
        } else {
            HistoryHolder(inflater.inflate(R.layout.hhjc_holder_video_history, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders with any type besides -4 also get a HistoryHolder; null items bind as an
        // empty row.
        if (holder is HistoryHolder) {
            // The cast is to a nullable FollowVideo, so a null placeholder binds as null. Non-null
            // data of another type throws.
            holder.bind(getItem(position)?.data as FollowVideo?)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null placeholders return 1 rather than -4, so they get a HistoryHolder.
        return getItem(position)?.viewType ?: 1
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    inner class HistoryHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val iv = view.findViewById<ImageView>(R.id.hhjc_history_video_iv)
        private val tv = view.findViewById<TextView>(R.id.hhjc_history_video_tv)
        private var video: FollowVideo? = null

        init {
            // Builds the intent from the row view's own context instead of from a fragment.
            view.setOnClickListener(ClickProxy onClick@{
                val intent = Intent(view.context, VideoPlayActivity::class.java)
                intent.putExtra("video_id", video?.video_id)
                view.context.startActivity(intent)
            })
        }

        /**
         * With null data the title is set to null and a null model is passed to Glide for the
         * cover.
         */
        fun bind(data: FollowVideo?) {
            video = data
            tv.text = data?.title
            Glide.with(view).load(data?.pic) .into(iv)

        }

    }

    inner class NoDataHolder(view: View) : RecyclerView.ViewHolder(view)


    companion object {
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
