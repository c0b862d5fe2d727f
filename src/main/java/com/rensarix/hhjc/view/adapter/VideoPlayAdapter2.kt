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
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.view.activity.VideoPlayActivity

class VideoPlayAdapter2(
    private val exoPlayer: ExoPlayer?,
    private val activity: VideoPlayActivity
) : RecyclerView.Adapter<VideoPlayAdapter2.VideoPlayHolder>() {
    private var dataList: List<PlayVideo> = listOf()

    private var playingPosition = -1
    private lateinit var vDetail: VDetailData
    internal var playProgressBar: ProgressBar? = null
    /**
     * Records the page to play, then rebinds every holder after 500 ms, but only if the pager is
     * idle by then, so a mid-swipe call updates the position without rebinding.
     */
    fun startPlay(viewPager2: ViewPager2, position: Int) {
        playingPosition = position
        Handler(Looper.myLooper()!!).postDelayed({
            if (viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                notifyDataSetChanged()
            }
        }, 500)
    }

    /**
     * Must be called before any bind, since bind reads vDetail, which throws until set. It does
     * not notify the adapter itself.
     */
    fun setData(detail: VDetailData) {
        vDetail = detail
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

    }

    inner class VideoPlayHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var playVideo: PlayVideo? = null
        /**
         * Each holder builds its own player, so the player passed to the adapter is not used here.
         */
        private val exoPlayer = ExoPlayer.Builder(activity).build()
        private val layer: Layer = view.findViewById(R.id.video_play_layer_episode_select)
        private val tv: TextView = view.findViewById(R.id.video_play_tv_video_name)
        private val vgLock: LinearLayout = view.findViewById(R.id.video_play_linear_lock)
        private val ivShare: ImageView = view.findViewById(R.id.video_play_iv_share)
        private val ivCollect: ImageView = view.findViewById(R.id.video_play_iv_collect)
        private val pb: ProgressBar = view.findViewById(R.id.video_play_progress_bar)
        private val pv: PlayerView = view.findViewById(R.id.video_play_player_view)

        fun bind(data: PlayVideo?, position: Int) {
            playVideo = data
            tv.text = String.format(tv.context.getString(R.string.video_name_episode), vDetail.title, data?.title)
            pv.player = exoPlayer

            // Before startPlay has run, every bound page loads and plays its own video.
            if (playingPosition == -1) {
                exoPlayer.setMediaItem(MediaItem.fromUri(data?.video_url ?: ""))
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
            // The current page resumes; other pages pause if playing, are left alone while
            // buffering, or else load their video without auto-playing.
            if (position == playingPosition) {
                exoPlayer.playWhenReady = true
            } else if (exoPlayer.isPlaying) {
                exoPlayer.pause()
            } else if (exoPlayer.playbackState == Player.STATE_BUFFERING) {
                return
            } else if (data?.video_url != "") {
                exoPlayer.setMediaItem(MediaItem.fromUri(data?.video_url ?: ""))
                exoPlayer.prepare()
            }
        }
    }
}
