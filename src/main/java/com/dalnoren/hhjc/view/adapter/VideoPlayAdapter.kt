/*
 * Pages through the episodes of one title, with every page sharing a single ExoPlayer owned by the
 * activity. Only the holder whose position equals playingPosition gets the player attached and
 * loads its URL, and every other bind detaches it. startPlay records the new position and, once
 * the pager has settled, rebinds all pages so the player moves. The collect state is one
 * adapter-wide flag, so every page shows the same icon. setDataList must be followed by a refresh
 * from the caller because it does not notify.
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
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.PlayVideo
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.VideoPlayActivity

@UnstableApi
class VideoPlayAdapter(
    private val exoPlayer: ExoPlayer,
    private val activity: VideoPlayActivity
) : RecyclerView.Adapter<VideoPlayAdapter.VideoPlayHolder>() {

    private var dataList : List<PlayVideo> = emptyList()
    private var videoTitle : String = ""
    private var isCollect : Boolean = false

    /**
     * Page index that owns the shared player, compared against the position in bind.
     */
    private var playingPosition = 0
    /**
     * These point at the views of the most recently bound playing page and are reassigned only in
     * that branch of bind.
     */
    internal var playProgressBar : ProgressBar? = null
    internal var imgCollect : ImageView? = null

    fun startPlay(viewPager2: ViewPager2,position:Int){
        playingPosition = position
        // Needs a Looper on the calling thread, or the !! throws. If the pager is still scrolling
        // after 500 ms, no rebind happens.
        Handler(Looper.myLooper()!!).postDelayed({
            if (viewPager2.scrollState == ViewPager2.SCROLL_STATE_IDLE){
                // Rebinding every holder detaches the player everywhere and then reattaches it at
                // playingPosition.
                notifyDataSetChanged()
            }
        },500)
    }

    /**
     * Flips the shared flag and the playing page's icon but, unlike the icon's own click, does not
     * call collectOrPlay.
     */
    fun collect(){
        if (isCollect) {
            isCollect = false
            imgCollect?.setImageResource(R.mipmap.hhjc_video_play_collect)
        }else{
            isCollect = true
            imgCollect?.setImageResource(R.mipmap.hhjc_video_collect)
        }
    }

    /**
     * Swaps state only; the caller must call notifyDataSetChanged.
     */
    fun setDataList(datas : List<PlayVideo>,title : String,collect : Boolean){
        videoTitle = title
        isCollect = collect
        dataList = datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPlayHolder {
        println("onCreateViewHolder")
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.hhjc_holder_video_play, parent, false)
        return VideoPlayHolder(view)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: VideoPlayHolder, position: Int) {
        holder.bind(dataList[position],position)
    }

    inner class VideoPlayHolder(view: View) : RecyclerView.ViewHolder(view){

        private var playVideo : PlayVideo? = null

        private val layer = view.findViewById<Layer>(R.id.hhjc_video_play_select_layer)
        private val tv = view.findViewById<TextView>(R.id.hhjc_video_play_name_tv)
        private val ivShare = view.findViewById<ImageView>(R.id.hhjc_video_play_share)
        private val ivCollect = view.findViewById<ImageView>(R.id.hhjc_video_play_collect)
        private val pb = view.findViewById<ProgressBar>(R.id.hhjc_video_play_pb)
        private val pv = view.findViewById<PlayerView>(R.id.hhjc_video_play_pv)

        fun bind(data: PlayVideo?,position: Int){
            playVideo = data
            // A null episode title is formatted as the text null.
            tv.text = String.format(tv.context.getString(R.string.hhjc_video_episode),videoTitle,data?.title)
            // Detach first so a recycled page no longer renders the shared player.
            pv.player = null

            pb.visibility = View.GONE
            if (isCollect){
                ivCollect.setImageResource(R.mipmap.hhjc_video_collect)
            }else{
                ivCollect.setImageResource(R.mipmap.hhjc_video_play_collect)
            }
            // With playingPosition 2, only the bind for position 2 reaches here. stop() resets the
            // player before the new item, and a null video_url falls back to an empty URI.
            if (position == playingPosition){
                playProgressBar = pb
                imgCollect = ivCollect
                // Reports playback with code 1 and the episode num, or 1 when it is missing.
                activity.collectOrPlay(1,playVideo?.num?:1)
                pv.player = exoPlayer
                exoPlayer.stop()
                exoPlayer.setMediaItem(MediaItem.fromUri(data?.video_url?:""))
                exoPlayer.prepare()
                exoPlayer.playWhenReady = true
            }
        }

        init {
            // hide the overlay while the player controller is shown
            pv.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
                layer.visibility = if (it == View.VISIBLE) View.GONE else View.VISIBLE
            })
            layer.setOnClickListener(ClickProxy {
                activity.videoDetailClick()
            })
            ivShare.setOnClickListener(ClickProxy {
                activity.share()
            })
            // Toggles the adapter-wide flag, so other pages show the new state on their next bind,
            // then reports it with code 0.
            ivCollect.setOnClickListener(ClickProxy {
                if (isCollect) {
                    isCollect = false
                    ivCollect.setImageResource(R.mipmap.hhjc_video_play_collect)
                }else{
                    isCollect = true
                    ivCollect.setImageResource(R.mipmap.hhjc_video_collect)
                }
                activity.collectOrPlay(0,playVideo?.num?:1)
            })
        }
    }

}
