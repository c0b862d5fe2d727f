/*
 * Feeds a ViewPager2 of full-screen pages from paged AdapterItem data, building a draw-ad page or
 * a video page from each item's viewType. One VideoPlayingInfo, shared by every video holder,
 * records which position is playing. startPlay moves that position and rebinds the old and new
 * pages so each can react through BasePagerPlayHolder. All holders also share one ExoPlayerHelper
 * taken from the pager's context, which pause, stop and the ad holder act on directly. Taps in
 * video pages go to the AdapterActionListener as VideoPlayAdapter action codes.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.VideoPlayingInfo
import com.rensarix.hhjc.model.chuanshanjia.DrawAdHelper
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.getScreenHeight
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.BasePagerPlayHolder
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.ExoPlayerHelper
import com.rensarix.hhjc.view.widget.DrawADLayout

/**
 * Pages keep their identity across refreshes when ids match, and are redrawn only when
 * AdapterItem's equals reports a change.
 */
class VideoPlayPagingAdapter(activity: FragmentActivity, viewPager2: ViewPager2) :
    PagingDataAdapter<AdapterItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setOnAdapterListener runs, and every callback uses ?., so taps before then
     * are dropped.
     */
    private var listener: AdapterActionListener? = null

    private val viewPager2: ViewPager2
    private val playerHelper: ExoPlayerHelper
    private val playInfo: VideoPlayingInfo
    private val drawAdHelper: DrawAdHelper
    internal val drawAdPosition = 4
    internal var itemId = 1

    init {
        this.viewPager2 = viewPager2
        playerHelper = viewPager2.context.getExoPlayerHelper()
        // Playback starts at position 0 with no player view attached.
        playInfo = VideoPlayingInfo(0, false, null, activity)
        drawAdHelper = DrawAdHelper()

        // Ads are requested only when isShowAd() is true. The height is the screen minus the
        // bottom navigation bar, with the bar's float dimension truncated. For example, a 2340 px
        // screen with a 168.0 px bar asks for 2172 px.
        if (isShowAd()) {
            val context = viewPager2.context
            val bottomHeight = context.resources.getDimension(R.dimen.dimen_main_navigation_bar)
            drawAdHelper.loadRenderDrawAd(context, context.getScreenHeight() - bottomHeight.toInt())
        }
    }

    fun startPlay(position: Int) {
        // Asking for the page that is already playing does nothing, so repeated selections cause
        // no extra rebinds.
        if (position != playInfo.playingPosition) {
            // notifyItemChanged only schedules a rebind, so both pages are bound after
            // playingPosition already holds the new value.
            notifyItemChanged(playInfo.playingPosition)
            playInfo.playingPosition = position
            notifyItemChanged(position)
        }
    }

    fun setOnAdapterListener(listener: AdapterActionListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholder items are null and fall back to type 0, which builds a video holder.
        return getItem(position)?.viewType ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type -5 marks a draw-ad item
        return if (viewType == AdapterItem.VIEW_TYPE_AD) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_video_play_ad, parent, false)
            AdPlayHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_video_play, parent, false)
            VideoPlayHolder(view, playInfo, viewPager2, playerHelper)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoPlayHolder) {
            getItem(position)?.let {
                // Any item that is not an ad must carry a Video, or this cast throws. A null
                // placeholder leaves the holder's old content in place.
                val video = it.data as Video
                holder.bind(video, position)
            }
        } else if (holder is AdPlayHolder) {
            // Ad pages bind by position alone and never read the item.
            holder.bind(position)
        }
    }

    fun resume() {
        // Rebinding the current page makes its holder call playVideo again.
        notifyItemChanged(playInfo.playingPosition)
    }

    fun pause() {
        // Pauses the shared player without touching playingPosition, so resume can rebind the same
        // page.
        playerHelper.exoPlayer.pause()
    }

    fun stop() {
        // Only detaches the player from the current page's view; the player itself is not released
        // here.
        playInfo.playerView?.player = null
    }

    inner class VideoPlayHolder(
        view: View,
        playInfo: VideoPlayingInfo,
        viewPager2: ViewPager2,
        exoPlayerHelper: ExoPlayerHelper
    ) : BasePagerPlayHolder(view, playInfo, viewPager2, exoPlayerHelper) {

        private val tvTitle: TextView = view.findViewById(R.id.video_play_tv_video_title)
        private val tvCount: TextView = view.findViewById(R.id.video_play_tv_episode_count)
        private val tvNum: TextView = view.findViewById(R.id.video_play_tv_episode_num)
        private val vCover: View = view.findViewById(R.id.video_play_v_cover)
        private val tvNext: TextView = view.findViewById(R.id.video_play_tv_episode_next)
        private var video: Video? = null
        private val ivCover: ImageView = view.findViewById(R.id.video_play_iv_cover)

        init {
            // The listener reads video at click time, so it sends the last bound item, or null
            // before the first bind.
            vCover.setOnClickListener(ClickProxy {
                listener?.onAdapterAction(
                    VideoPlayAdapter.TYPE_TO_DETAIL,
                    video
                )
            })
            tvNext.setOnClickListener(ClickProxy {
                listener?.onAdapterAction(
                    VideoPlayAdapter.TYPE_TO_DETAIL_NEXT,
                    video
                )
            })
            ivShare.setOnClickListener(ClickProxy { listener?.onAdapterAction(VideoPlayAdapter.TYPE_SHARE, video) })
            cbCollect.setOnClickListener(ClickProxy { listener?.onAdapterAction(VideoPlayAdapter.TYPE_COLLECT, video) })
        }

        override fun clickPause() {
            super.clickPause()
            // The pause action sends 0 instead of the video.
            listener?.onAdapterAction(VideoPlayAdapter.TYPE_PAUSE, 0)
        }

        override fun playReady() {
            super.playReady()
            // The cover stays hidden until showCover shows it again.
            ivCover.visibility = View.GONE
            listener?.onAdapterAction(VideoPlayAdapter.TYPE_READY, video)
        }

        override fun showCover() {
            super.showCover()
            ivCover.visibility = View.VISIBLE
            Glide.with(ivCover).load(video?.pic).into(ivCover)
        }

        fun bind(data: Video, position: Int) {
            video = data
            // Only the value 1 checks the collect box; every other value clears it.
            cbCollect.isChecked = data.is_collect == 1
            tvNum.text = String.format(tvNum.context.getString(R.string.first_episode), data.num)
            tvTitle.text = data.title
            tvCount.text = String.format(tvTitle.context.getString(R.string.all_episode_count), data.update_num)
            // A missing URL is passed on as an empty string.
            playVideo(data.video_url ?: "", data.num, position)
        }

        override fun updateVideo(num: Int, videoUrl: String) {
            super.updateVideo(num, videoUrl)
            // Writes the new episode back into the shared Video object. A later bind of this item,
            // or a tap, then uses the new num and URL.
            video?.num = num
            video?.video_url = videoUrl
            tvNum.text = String.format(tvNum.context.getString(R.string.first_episode), num)
        }
    }

    inner class AdPlayHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The root of holder_video_play_ad must be a DrawADLayout, or this cast throws.
         */
        private val frameLayout: DrawADLayout = view as DrawADLayout

        fun bind(position: Int) {
            // When the ad page is the playing position, the shared player is stopped because the
            // ad page has no video. Any other bind adds a fresh ad view from drawAdHelper.
            if (position == playInfo.playingPosition) {
                playerHelper.exoPlayer.stop()
            } else {
                frameLayout.addAdView(drawAdHelper.getDrawAdView(view.context))
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AdapterItem>() {
            override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
