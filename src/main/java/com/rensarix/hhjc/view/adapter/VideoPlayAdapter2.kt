/*
 * Drives a pager of episode pages that share one ExoPlayer. setData must run before any bind,
 * since bind reads vDetail. startPlay records which page should play and, after 500 ms, rebinds
 * every page if the pager is idle. During bind, only the page at playingPosition attaches the
 * player, loads its video and starts playback, and hands its progress bar and collect icon to the
 * activity through the internal fields. Collect state lives once in the adapter and is flipped
 * either by collect() or by a holder's icon click, which also reports the episode number.
 */
package com.rensarix.hhjc.view.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.VideoPlayActivity

class VideoPlayAdapter2(
    private val exoPlayer: ExoPlayer,
    private val activity: VideoPlayActivity
) : RecyclerView.Adapter<VideoPlayAdapter2.VideoPlayHolder>() {
    private var dataList: List<PlayVideo> = listOf()

    /**
     * Defaults to 0, so before any startPlay call the first page takes the player on its first
     * bind.
     */
    private var playingPosition = 0
    /**
     * Set by setData; binding before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vDetail: VDetailData
    private var isCollect: Boolean = false
    internal var playProgressBar: ProgressBar? = null
    internal var imgCollect: ImageView? = null
    fun startPlay(viewPager2: ViewPager2, position: Int) {
        playingPosition = position
        // Needs a looper on the calling thread. The delay lets a swipe settle; if the pager is
        // still moving at that point, this call triggers no rebind.
        Handler(Looper.myLooper()!!).postDelayed({
            if (viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                notifyDataSetChanged()
            }
        }, 500)
    }

    fun setData(detail: VDetailData) {
        vDetail = detail
        // An is_collect of 1 means collected; any other value counts as not collected.
        isCollect = detail.is_collect == 1
        this.dataList = detail.video_list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayAdapter2.VideoPlayHolder {
        return VideoPlayHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_video_play, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VideoPlayHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    fun collect() {
        isCollect = !isCollect
        // Updates only the icon last handed out by the playing page's bind; before any such bind
        // imgCollect is null and only the flag changes.
        imgCollect?.setImageResource(if (isCollect) R.mipmap.video_play_collect else R.mipmap.video_play_uncollect)
    }

    inner class VideoPlayHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var playVideo: PlayVideo? = null
        private val layer: Layer = view.findViewById(R.id.video_play_layer_episode_select)
        private val tv: TextView = view.findViewById(R.id.video_play_tv_video_name)
        private val vgLock: LinearLayout = view.findViewById(R.id.video_play_linear_lock)
        private val ivShare: ImageView = view.findViewById(R.id.video_play_iv_share)
        private val ivCollect: ImageView = view.findViewById(R.id.video_play_iv_collect)
        private val pb: ProgressBar = view.findViewById(R.id.video_play_progress_bar)
        private val pv: PlayerView = view.findViewById(R.id.video_play_player_view)

        init {
            // This adapter wires the collect icon: it shows in place of the layout's checkbox.
            ivCollect.visibility = View.VISIBLE
            view.findViewById<View>(R.id.video_play_cb_collect).visibility = View.GONE
            layer.setOnClickListener(ClickProxy {
                activity.videoDetailClick()
            })
            ivShare.setOnClickListener(ClickProxy {
                activity.share()
            })
            ivCollect.setOnClickListener(ClickProxy {
                // Same toggle as collect(), on this holder's icon; then reports the episode num.
                isCollect = !isCollect
                ivCollect.setImageResource(if (isCollect) R.mipmap.video_play_collect else R.mipmap.video_play_uncollect)
                activity.collect(playVideo?.num ?: 1)
            })
        }

        fun bind(data: PlayVideo?, position: Int) {
            playVideo = data
            tv.text = String.format(tv.context.getString(R.string.video_name_episode), vDetail.title, data?.title)
            // Detaching first stops a recycled holder that played earlier from still showing the
            // shared player.
            pv.player = null

            pb.visibility = View.GONE
            ivCollect.setImageResource(if (isCollect) R.mipmap.video_play_collect else R.mipmap.video_play_uncollect)
            // Only the playing page holds the shared player and exposes its progress bar and
            // collect icon to the activity.
            if (position == playingPosition) {
                playProgressBar = pb
                imgCollect = ivCollect
                pv.player = exoPlayer
                // Stopping before setMediaItem drops the previous episode, so the new item starts
                // from a fresh prepare.
                exoPlayer.stop()
                exoPlayer.setMediaItem(MediaItem.fromUri(data?.video_url ?: ""))
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
        }
    }
}
