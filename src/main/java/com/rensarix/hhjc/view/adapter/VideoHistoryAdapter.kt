/*
 * Shows a paged watch history whose items are AdapterItem wrappers, each either an empty-state
 * placeholder or a video with its cover, title and the episode reached. getItemViewType reads the
 * type off the item, onCreateViewHolder picks the holder from it, and onBindViewHolder fills only
 * history rows, casting the item's data to Video. Tapping a row opens VideoDetailActivity with the
 * id and episode of the video that row last bound.
 */
package com.rensarix.hhjc.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.VideoDetailActivity

class VideoHistoryAdapter(private val activity: FragmentActivity) : PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    inner class HistoryHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val iv = view.findViewById<ImageView>(R.id.video_history_iv_pic)
        private val tv = view.findViewById<TextView>(R.id.video_history_tv_name)
        private val tvNum = view.findViewById<TextView>(R.id.video_history_tv_num)

        /**
         * Set on every bind, so the click listener created once in init sends the row currently
         * shown rather than the first one bound to this holder.
         */
        private var video: Video? = null

        init {
            view.setOnClickListener(ClickProxy {
                val intent = Intent(view.context, VideoDetailActivity::class.java)
                intent.putExtra("video_id", video?.video_id)
                intent.putExtra("num", video?.num)
                view.context.startActivity(intent)
            })
        }

        fun bind(data: Video?) {
            video = data
            tv.text = data?.title
            // Fills the watch_to string resource with the episode number; for a null item the
            // argument is null.
            tvNum.text = String.format(view.context.getString(R.string.watch_to), data?.num)
            Glide.with(view).load(data?.pic).into(iv)
        }
    }

    inner class NoDataHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(
                oldItem: AdapterItem,
                newItem: AdapterItem
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AdapterItem,
                newItem: AdapterItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Counter that resetItemIds sets back to 0.
     */
    internal var historyId = 0

    fun resetItemIds() {
        historyId = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        //-4 为空数据占位
        return if (viewType == AdapterItem.VIEW_TYPE_NO_DATA)
            NoDataHolder(inflater.inflate(R.layout.holder_no_data, parent, false))
        else
            HistoryHolder(
                inflater.inflate(
                    R.layout.holder_video_history,
                    parent,
                    false
                )
            )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // NoDataHolder has nothing to fill, so only HistoryHolder is bound.
        when (holder) {
            is HistoryHolder -> holder.bind(getItem(position)?.data as Video?)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a page not yet loaded, falls back to type 1; any type other than
        // VIEW_TYPE_NO_DATA gets a HistoryHolder.
        return getItem(position)?.viewType ?: 1
    }
}
