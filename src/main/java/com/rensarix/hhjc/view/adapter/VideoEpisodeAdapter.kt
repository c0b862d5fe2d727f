/*
 * Lists the episodes inside an EpisodeDialog as numbered cells and marks one of them as playing.
 * setPlayEpisode turns an episode number into a row index, moves the playing mark from the old row
 * to the new one, and scrolls to it. Tapping a cell passes that cell's PlayVideo to the
 * DialogClickListener with code 0 and then dismisses the dialog. The lock icon follows buy_status
 * == 2 on every row; the playing styling depends on both the row index and that status.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.dialog.EpisodeDialog

class VideoEpisodeAdapter(private val dialog: EpisodeDialog, private val clickListener: DialogClickListener, private var dataList: List<PlayVideo?>) : RecyclerView.Adapter<VideoEpisodeAdapter.EpisodeHolder>() {

    /**
     * Row index, not episode number, of the cell drawn as playing; it starts at 0.
     */
    private var playPosition = 0

    /**
     * An unknown episode number returns early, so neither the mark nor the scroll position
     * changes.
     */
    fun setPlayEpisode(num: Int, recyclerView: RecyclerView?) {
        val positionByNum = getPositionByNum(num)
        if (positionByNum == -1) {
            return
        }
        // Both rows are rebound so that only one cell carries the playing styling.
        if (positionByNum != playPosition) {
            notifyItemChanged(playPosition)
            playPosition = positionByNum
            notifyItemChanged(playPosition)
        }
        recyclerView?.scrollToPosition(playPosition)
    }

    /**
     * Linear search that returns the index of the first entry whose num matches, or -1 if none
     * does.
     */
    private fun getPositionByNum(num: Int): Int {
        var position = 0
        dataList.forEach {
            if (it!!.num == num) return position
            position++
        }
        return -1
    }

    fun setDataList(list: List<PlayVideo>) {
        dataList = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_episode, parent, false)
        return EpisodeHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    inner class EpisodeHolder(view: View) : RecyclerView.ViewHolder(view) {

        private var video: PlayVideo? = null
        private val tv = view.findViewById<TextView>(R.id.episode_tv_num)
        private val ivLock = view.findViewById<ImageView>(R.id.episode_iv_lock)
        private val lvPlay = view.findViewById<LottieAnimationView>(R.id.episode_lv_lock)

        init {
            // ClickProxy wraps the handler, which reads video when tapped, so it reports the
            // PlayVideo from the holder's latest bind.
            view.setOnClickListener(ClickProxy { clickListener.onDialogClick(0, video!!);dialog.dismiss(); })
        }

        fun bind(data: PlayVideo?, position: Int) {
            video = data
            // On the playing row, a null entry or a status other than 2 shows the animation and a
            // red outline with no number; with status 2 the row looks like any other cell.
            if (position == playPosition) {
                if (data == null || data.buy_status != 2) {
                    tv.text = ""
                    lvPlay.visibility = View.VISIBLE
                    tv.setBackgroundResource(R.drawable.shape_stroke_red_corner)
                } else {
                    tv.text = data.num.toString()
                    lvPlay.visibility = View.GONE
                    tv.setBackgroundResource(R.drawable.shape_black_corner10)
                }
            } else {
                tv.text = data?.num.toString()
                lvPlay.visibility = View.GONE
                tv.setBackgroundResource(R.drawable.shape_black_corner10)
            }
            // The lock icon depends only on buy_status == 2, including on the playing row.
            if (data?.buy_status == 2) {
                ivLock.visibility = View.VISIBLE
            } else {
                ivLock.visibility = View.GONE
            }
        }
    }
}
