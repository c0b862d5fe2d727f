/*
 * Adds full-page controls to BasePlayHolder. A tap on the player toggles the shared player between
 * pause and play and records the user's pause in playInfo.clickPause, which playVideo reads to set
 * playWhenReady. Player state callbacks show the progress bar while buffering, hide it in
 * playReady and move the pager on one page when playback ends.
 */
package com.rensarix.hhjc.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.VideoPlayingInfo

/**
 * ViewPager2 中整页播放的条目: 点击暂停/继续，缓冲时显示加载，播放完成翻到下一页
 */
open class BasePagerPlayHolder(
    view: View,
    playInfo: VideoPlayingInfo,
    private val viewPager2: ViewPager2,
    exoPlayerHelper: ExoPlayerHelper
) : BasePlayHolder(view, playInfo, exoPlayerHelper) {

    protected val ivShare: ImageView = view.findViewById(R.id.video_play_iv_share)
    protected val cbCollect: CheckBox = view.findViewById(R.id.video_play_cb_collect)
    private val progressBar: ProgressBar = view.findViewById(R.id.video_play_progress_bar)
    private val ivPlay: ImageView = view.findViewById(R.id.video_play_iv_play)

    init {
        playerView.setOnClickListener {
            val player = exoPlayerHelper.exoPlayer
            if (player.isPlaying) {
                // The flag is set before pausing so that rebinding this same URL keeps the video
                // paused.
                playInfo.clickPause = true
                player.pause()
                ivPlay.visibility = View.VISIBLE
                clickPause()
            } else {
                playInfo.clickPause = false
                ivPlay.visibility = View.GONE
                player.play()
            }
        }
    }

    //用户点击暂停
    open fun clickPause() {
    }

    //播放器准备就绪
    open fun playReady() {
        progressBar.visibility = View.GONE
    }

    override fun showCover() {
        super.showCover()
        progressBar.visibility = View.GONE
        ivPlay.visibility = View.GONE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_BUFFERING -> progressBar.visibility = View.VISIBLE
            Player.STATE_READY -> playReady()
            //播放完成翻到下一页
            Player.STATE_ENDED -> {
                val next = bindingAdapterPosition + 1
                // next > 0 fails when bindingAdapterPosition is NO_POSITION (-1); on the last page
                // next equals itemCount, so the pager stays where it is.
                if (next > 0 && next < (viewPager2.adapter?.itemCount ?: 0)) viewPager2.currentItem = next
            }
        }
    }
}
