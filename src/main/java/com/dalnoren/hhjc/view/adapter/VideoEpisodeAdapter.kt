/*
 * Draws the episode picker inside an EpisodeDialog, with one cell per PlayVideo. The playing
 * episode shows a play icon and locked ones are marked. playPosition is the only selection state.
 * setPlayEpisode redraws the old and new cells. A tap on a cell calls it, reports the choice to
 * the DialogClickListener and closes the dialog.
 */
package com.dalnoren.hhjc.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.EpisodeItem
import com.dalnoren.hhjc.model.response.PlayVideo
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.dialog.EpisodeDialog

class VideoEpisodeAdapter(private val dialog: EpisodeDialog,
                          private val clickListener: DialogClickListener,
                          private var dataList: List<PlayVideo>) :
    RecyclerView.Adapter<VideoEpisodeAdapter.EpisodeHolder>() {
    /**
     * Starts at 0, so the first episode shows as playing until setPlayEpisode changes it.
     */
    private var playPosition = 0

    fun setPlayEpisode(position: Int) {
        // Both positions are notified so the old cell gets its number back and the new one gets
        // the icon. For example, going from 0 to 3 rebinds cells 0 and 3.
        if (position == playPosition) return
        notifyItemChanged(playPosition)
        playPosition = position
        notifyItemChanged(playPosition)
    }

    fun setDataList(list: List<PlayVideo>) {
        // Only swaps the list reference; this method issues no notify call.
        dataList = list
    }

    inner class EpisodeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(ClickProxy {
                setPlayEpisode(clickP)
                // Code 0 carries an EpisodeItem with the tapped position and its PlayVideo. The
                // selection is updated first, so the highlight has already moved when the listener
                // runs.
                clickListener.onDialogClick(0, EpisodeItem(clickP, video))
                dialog.dismiss()
            })
        }

        private val tv: TextView = itemView.findViewById(R.id.hhjc_holder_episode_tv)
        private val ivLock: ImageView = itemView.findViewById(R.id.hhjc_holder_episode_lock_iv)
        private var video: PlayVideo? = null
        private var clickP: Int = 0

        @SuppressLint("SetTextI18n")
        fun bind(data: PlayVideo?, position: Int) {
            video = data
            clickP = position
            if (position == playPosition) {
                tv.text = ""
                tv.setBackgroundResource(R.mipmap.hhjc_episode_play)
            } else {
                tv.text = "${data?.num}"
                tv.setBackgroundResource(R.drawable.hhjc_shape_video_episode)
            }
            // 添加锁定标志
            if (data != null && data.buy_status == 2) {
                ivLock.visibility = View.VISIBLE
            } else {
                ivLock.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hhjc_holder_episode, parent, false)
        return EpisodeHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        holder.bind(dataList[position], position)
    }
}
