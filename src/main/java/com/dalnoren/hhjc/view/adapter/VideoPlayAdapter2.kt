/*
 * Pages through video episodes, one per page, with a single ExoPlayer that plays only on the page
 * at playingPosition. startPlay records the new position and, after 500 ms, rebinds every page if
 * the pager has stopped; bind then detaches the player from each page and, on the playing page
 * only, attaches it, loads that episode's URL and starts playback. The collect flag belongs to the
 * adapter, not to an episode: setDataList seeds it, and both collect() and each page's collect
 * button flip it. imgCollect and playProgressBar point at the playing page's views so other code
 * in the module can update them.
 */
package com.dalnoren.hhjc.view.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.PlayVideo
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.VideoPlayActivity

class VideoPlayAdapter2(
    private val activity: VideoPlayActivity
) : RecyclerView.Adapter<VideoPlayAdapter2.VideoPlayHolder>() {

    /**
     * One collect state shared by all pages; every bind redraws its page's icon from it.
     */
    private var isCollect = false
    /**
     * Set in bind to the playing page's collect icon; null until a page at playingPosition has
     * been bound.
     */
    internal var imgCollect: ImageView? = null
    internal var playProgressBar: ProgressBar? = null
    /**
     * Index of the page that owns the player; bind compares each position with it.
     */
    private var playingPosition = 0

    private val exoPlayerPre by lazy { ExoPlayer.Builder(activity).build() }
    /**
     * Every holder is given this player, built on first access.
     */
    private val exoPlayer by lazy { ExoPlayer.Builder(activity).build() }
    private val exoPlayerNext by lazy { ExoPlayer.Builder(activity).build() }

    init {
        // The adapter owns its player, so it releases it when the activity is destroyed
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) exoPlayer.release()
        })
    }

    private var videoTitle = ""
    private var dataList: List<PlayVideo> = listOf()

    /**
     * If the pager is still moving when the delay ends, no full rebind happens, and the player
     * moves only when a holder at the new position is bound.
     */
    fun startPlay(viewPager2: ViewPager2, position: Int) {
        playingPosition = position
        // Rebind only once the pager has settled, so the player attaches to the visible page
        Handler(Looper.myLooper()!!).postDelayed({
            if (viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE)
                notifyDataSetChanged()
        }, 500)
    }

    /**
     * Updates only the playing page's icon, and unlike the page's own button it does not notify
     * the activity; other pages pick up the new state on their next bind.
     */
    fun collect() {
        if (isCollect) {
            isCollect = false
            imgCollect?.setImageResource(R.mipmap.hhjc_video_play_collect)
        } else {
            isCollect = true
            imgCollect?.setImageResource(R.mipmap.hhjc_video_collect)

        }
    }

    /**
     * Nothing is redrawn here; the new list, title and collect state show only once pages are
     * rebound, for example by startPlay.
     */
    fun setDataList(datas: List<PlayVideo>, title: String, collect: Boolean) {
        videoTitle = title
        isCollect = collect
        dataList = datas
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayHolder {
        println("onCreateViewHolder")
        return VideoPlayHolder(
            exoPlayer, LayoutInflater.from(parent.context)
                .inflate(R.layout.hhjc_holder_video_play, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VideoPlayHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    /**
     * Inner so it reads the adapter's isCollect, videoTitle and playingPosition.
     */
    inner class VideoPlayHolder(private val exoPlayer: ExoPlayer, view: View) :
        RecyclerView.ViewHolder(view) {
        private val layer = view.findViewById<Layer>(R.id.hhjc_video_play_select_layer)
        private val tv = view.findViewById<TextView>(R.id.hhjc_video_play_name_tv)
        private val ivShare = view.findViewById<ImageView>(R.id.hhjc_video_play_share)
        private val ivCollect = view.findViewById<ImageView>(R.id.hhjc_video_play_collect)
        private val pb = view.findViewById<ProgressBar>(R.id.hhjc_video_play_pb)
        private val pv = view.findViewById<PlayerView>(R.id.hhjc_video_play_pv)
        private var playVideo: PlayVideo? = null

        init {
            // Hides the selection layer while the playback controls are shown, and shows it when
            // they hide.
            pv.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
                layer.visibility = if (it == View.VISIBLE) {
                    View.GONE
                } else
                    View.VISIBLE
            })
            layer.setOnClickListener(ClickProxy {
                activity.videoDetailClick()
            })
            ivShare.setOnClickListener(ClickProxy {
                activity.share()
            })

            // Flips the shared flag before telling the activity (code 0) the episode number, which
            // defaults to 1 when no data is bound.
            ivCollect.setOnClickListener(ClickProxy {
                if (isCollect) {
                    isCollect = false
                    ivCollect.setImageResource(R.mipmap.hhjc_video_play_collect)
                } else {
                    isCollect = true
                    ivCollect.setImageResource(R.mipmap.hhjc_video_collect)
                }
                activity.collectOrPlay(0, playVideo?.num ?: 1)
            })
        }

        fun bind(data: PlayVideo?, position: Int) {
            playVideo = data
            tv.text =
                String.format(tv.context.getString(R.string.hhjc_video_episode), videoTitle, data?.title)
            // Detaching first stops a recycled page from still showing the player it held for an
            // earlier position.
            pv.player = null
            pb.visibility = View.GONE
            if (isCollect) {
                ivCollect.setImageResource(R.mipmap.hhjc_video_collect)
            } else {
                ivCollect.setImageResource(R.mipmap.hhjc_video_play_collect)
            }
            // Only the playing page records its views, reports to the activity with code 1, and
            // stops the player before loading and starting this episode.
            if (position == playingPosition) {
                playProgressBar = pb
                imgCollect = ivCollect
                activity.collectOrPlay(1, playVideo?.num ?: 1)
                pv.player = exoPlayer
                exoPlayer.stop()
                exoPlayer.setMediaItem(MediaItem.fromUri(data?.video_url ?: ""))
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
        }
    }
}
