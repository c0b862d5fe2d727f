/*
 * Shows a paged list of videos in one layout chosen by the tag given at construction: "new" gives
 * rows that play inline, "rank" adds a description and update count, and anything else gives a
 * recommend card. Inline rows share one VideoPlayingInfo and the activity's ExoPlayerHelper, and
 * startPlay moves the playing position by rebinding the old and new rows. When a video has no URL,
 * its row asks the registered AdapterActionListener to fetch one. The host forwards its lifecycle
 * to onPause, onResume and onStop, and calls stopPlayer, to control the shared player.
 */
package com.rensarix.hhjc.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.PositionVideo
import com.rensarix.hhjc.model.VideoPlayingInfo
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.BasePlayHolder
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.ExoPlayerHelper
import com.rensarix.hhjc.view.activity.VideoDetailActivity

//视频信息
class VideoListAdapter(private val tag: String, activity: FragmentActivity) :
    PagingDataAdapter<Video, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Shared by recommend and rank rows; a null item returns early and leaves the views showing
     * whatever they held before.
     */
    open inner class BaseHolder(var view: View) : RecyclerView.ViewHolder(view) {
        private val ivVideo = view.findViewById<ImageView>(R.id.video_iv_pic)
        private val tvVideo = view.findViewById<TextView>(R.id.video_tv_name)

        /**
         * Private, so each subclass keeps its own copy for its click listener.
         */
        private var video: Video? = null

        open fun bind(data: Video?, position: Int) {
            if (data == null) return
            video = data

            tvVideo.setBackgroundColor(view.context.resources.getColor(R.color.transparent))
            tvVideo.text = data.title

            Glide.with(view).load(data.pic).into(ivVideo)
        }
    }

    inner class RecommendHolder(view: View) : BaseHolder(view) {
        private val ivFire = view.findViewById<ImageView>(R.id.video_iv_fire)

        private var video: Video? = null

        init {
            view.setOnClickListener(ClickProxy {
                // A tap before any non-null bind does nothing.
                if (video != null) {
                    val intent = Intent(view.context, VideoDetailActivity::class.java)
                    // Only the id is sent here, with no episode number, unlike inline rows.
                    intent.putExtra("video_id", video?.video_id ?: 0)
                    view.context.startActivity(intent)
                }
            })
        }

        override fun bind(data: Video?, position: Int) {
            super.bind(data, position)
            video = data
            if (data != null)
                ivFire.setImageResource(R.mipmap.video_hot)
        }
    }

    inner class RankHolder(view: View) : BaseHolder(view) {
        private val tvDesc = view.findViewById<TextView>(R.id.video_tv_desc)
        private val tvUpdateCount = view.findViewById<TextView>(R.id.video_tv_update_count)

        private var video: Video? = null

        init {
            view.setOnClickListener(ClickProxy {
                if (video != null) {
                    val intent = Intent(view.context, VideoDetailActivity::class.java)
                    intent.putExtra("video_id", video?.video_id ?: 0)
                    view.context.startActivity(intent)
                }
            })
        }

        override fun bind(data: Video?, position: Int) {
            super.bind(data, position)
            // The early return in super.bind only leaves super.bind, so the null check is repeated
            // here.
            if (data == null) return
            video = data

            tvDesc.setBackgroundColor(view.context.resources.getColor(R.color.transparent))
            tvDesc.text = data.content
            // Fills the update_to string resource with update_num.
            tvUpdateCount.text = String.format(
                view.context.getString(R.string.update_to),
                data.update_num
            )
        }
    }

    /**
     * Extends BasePlayHolder rather than BaseHolder, so onBindViewHolder needs a separate branch
     * for it.
     */
    inner class NewHolder(
        private val view: View,
        playInfo: VideoPlayingInfo,
        exoPlayerHelper: ExoPlayerHelper
    ) : BasePlayHolder(view, playInfo, exoPlayerHelper) {
        private val ivVideo = view.findViewById<ImageView>(R.id.video_iv_pic)
        private val tvVideo = view.findViewById<TextView>(R.id.video_tv_name)
        private val tvDesc = view.findViewById<TextView>(R.id.video_tv_desc)
        private val cardContinue = view.findViewById<CardView>(R.id.video_card_continue_play)
        private val progressBar = view.findViewById<ProgressBar>(R.id.video_pb_loading)
        private val tvUpdateCount = view.findViewById<TextView>(R.id.video_tv_update_count)

        private var video: Video? = null

        init {
            cardContinue.setOnClickListener(ClickProxy {
                if (video == null) return@ClickProxy
                val intent = Intent(view.context, VideoDetailActivity::class.java)
                intent.putExtra("video_id", video?.video_id ?: 0)
                // A null episode number is sent as episode 1.
                intent.putExtra("num", video?.num ?: 1)
                view.context.startActivity(intent)
            })
        }

        fun bind(data: Video?, position: Int) {
            if (data == null) return
            video = data

            tvVideo.setBackgroundColor(view.context.resources.getColor(R.color.transparent))
            tvVideo.text = data.title

            tvDesc.setBackgroundColor(view.context.resources.getColor(R.color.transparent))
            tvDesc.text = data.content

            tvUpdateCount.text = String.format(
                view.context.getString(R.string.update_to),
                data.update_num
            )
            //没有视频地址时通知外部去请求
            if (data.video_url == null)
                // Passes the video with its adapter position; playVideo below still runs, with an
                // empty URL, until a URL arrives.
                listener?.onAdapterAction(VideoPlayAdapter.TYPE_VIDEO_URL, PositionVideo(data, position))

            playVideo(data.video_url ?: "", data.num, position)
        }

        /**
         * Shows the cover image and hides the spinner, reloading the picture of the bound video.
         */
        override fun showCover() {
            super.showCover()
            ivVideo.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            Glide.with(view).load(video?.pic).into(ivVideo)
        }

        /**
         * Writes the episode and URL into the bound Video, the same object the adapter holds, so a
         * later bind of it finds a URL and skips the listener request.
         */
        override fun updateVideo(num: Int, videoUrl: String) {
            super.updateVideo(num, videoUrl)
            video?.num = num
            video?.video_url = videoUrl
        }

        /**
         * Buffering shows the spinner, ready hides both spinner and cover, and ended brings the
         * cover back; other states are left to the base class.
         */
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    progressBar.visibility = View.VISIBLE
                }

                Player.STATE_READY -> {
                    progressBar.visibility = View.GONE
                    ivVideo.visibility = View.GONE
                }
                Player.STATE_ENDED -> {//当前视频播放完成
                    ivVideo.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video>() {
            override fun areItemsTheSame(
                oldItem: Video,
                newItem: Video
            ): Boolean =
                oldItem.video_id == newItem.video_id

            override fun areContentsTheSame(
                oldItem: Video,
                newItem: Video
            ): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Used only inside this adapter to map the tag to a layout.
         */
        const val VIEW_TYPE_RECOMMEND = 0
        const val VIEW_TYPE_RANK = 1
        const val VIEW_TYPE_NEW = 2
    }

    /**
     * Null until set; the safe call in NewHolder drops URL requests made before a listener is
     * registered.
     */
    private var listener: AdapterActionListener? = null

    fun setOnAdapterListener(listener: AdapterActionListener) {
        this.listener = listener
    }

    private val playInfo: VideoPlayingInfo//当前的视频播放信息
    private val playerHelper: ExoPlayerHelper//播放辅助类

    init {
        // Playback info starts at position 0, with false and no player view.
        playInfo = VideoPlayingInfo(0, false, null, activity)
        playerHelper = activity.getExoPlayerHelper()
    }

    /**
     * Always rebinds the current row; only a different position is stored and rebound as well.
     * Playing 2, startPlay(5) rebinds 2 then 5; startPlay(2) rebinds 2 only.
     */
    fun startPlay(position: Int) {
        notifyItemChanged(playInfo.playingPosition)
        if (playInfo.playingPosition != position) {
            playInfo.playingPosition = position
            notifyItemChanged(playInfo.playingPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_RANK -> RankHolder(inflater.inflate(R.layout.holder_video_rank, parent, false))

            VIEW_TYPE_NEW -> NewHolder(
                inflater.inflate(
                    R.layout.holder_video_new,
                    parent,
                    false
                ), playInfo, playerHelper
            )

            else -> RecommendHolder(inflater.inflate(R.layout.holder_video, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseHolder -> {
                holder.bind(getItem(position), position)
            }

            is NewHolder -> {
                holder.bind(getItem(position), position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Every position gets the same type, fixed by the tag.
        return when (tag) {
            "new" -> VIEW_TYPE_NEW
            "rank" -> VIEW_TYPE_RANK
            else -> VIEW_TYPE_RECOMMEND
        }
    }

    fun onPause() {
        // Pauses the shared player without releasing it.
        playerHelper.exoPlayer.pause()
    }

    fun onResume() {
        // Rebinds the playing row so it can set up playback again.
        notifyItemChanged(playInfo.playingPosition)
    }

    fun onStop() {
        // Detaches the player from the view stored in the playback info, if there is one.
        playInfo.playerView?.setPlayer(null)
    }

    fun stopPlayer() {
        playerHelper.exoPlayer.stop()
    }
}
