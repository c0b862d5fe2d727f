/*
 * Binds one list row to the single shared ExoPlayer. playVideo compares the row's position with
 * playInfo.playingPosition. Any other row drops its listener and PlayerView and shows the cover.
 * The matching row moves the player's surface onto its own PlayerView and becomes the only
 * listener through the static weak reference. It then loads, re-prepares or resumes the URL.
 * onMediaItemTransition writes back the episode number and URL when the player moves to another
 * item.
 */
package com.rensarix.hhjc.view

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.VideoPlayingInfo
import java.lang.ref.WeakReference

/**
 * 列表中可播放的条目: 只有 playInfo.playingPosition 所在的条目持有共用的播放器,
 * 其余条目显示封面
 */
open class BasePlayHolder(
    view: View,
    protected val playInfo: VideoPlayingInfo,
    protected val exoPlayerHelper: ExoPlayerHelper
) : RecyclerView.ViewHolder(view), Player.Listener {

    protected val playerView: PlayerView = view.findViewById(R.id.video_play_player_view)

    // 当前绑定的集数和地址
    protected var num = 0
    protected var videoUrl = ""

    companion object {
        // 正在监听共用播放器的条目(多个列表共用一个播放器)
        private var listening: WeakReference<BasePlayHolder>? = null
    }

    fun playVideo(url: String, num: Int, position: Int) {
        this.num = num
        videoUrl = url
        val player = exoPlayerHelper.exoPlayer
        //不是当前播放的位置，释放播放器显示封面
        if (position != playInfo.playingPosition) {
            // An identity check, so a recycled row detaches only itself and never the row now
            // playing.
            if (listening?.get() === this) {
                player.removeListener(this)
                listening = null
            }
            playerView.player = null
            showCover()
            return
        }
        exoPlayerHelper.updatePlayActivity(playInfo.currentActivity)
        PlayerView.switchTargetView(player, playInfo.playerView, playerView)
        playInfo.playerView = playerView
        // The previous row stops listening, so only one row reacts to player events.
        listening?.get()?.let { player.removeListener(it) }
        player.addListener(this)
        listening = WeakReference(this)

        //没有地址时等待外部请求后刷新
        if (url.isEmpty()) {
            player.stop()
            showCover()
            return
        }
        // 同一个地址重新绑定时继续播放，保留用户的暂停
        if (player.currentMediaItem?.localConfiguration?.uri?.toString() != url) {
            playInfo.clickPause = false
            player.setMediaItem(MediaItem.Builder().setMediaId(num.toString()).setUri(url).build())
            player.prepare()
        } else if (player.playbackState == Player.STATE_IDLE) {
            player.prepare()
        } else if (player.playbackState == Player.STATE_READY) {
            // 接手已就绪的播放器时不会再有状态变化，按就绪通知一次
            onPlaybackStateChanged(Player.STATE_READY)
        }
        player.playWhenReady = !playInfo.clickPause
    }

    open fun showCover() {
    }

    /**
     * 播放器切换到另一集时回写集数和地址
     */
    open fun updateVideo(num: Int, videoUrl: String) {
        this.num = num
        this.videoUrl = videoUrl
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        val url = mediaItem?.localConfiguration?.uri?.toString() ?: return
        // A mediaId that is not a number keeps the current num.
        if (url != videoUrl) updateVideo(mediaItem.mediaId.toIntOrNull() ?: num, url)
    }
}
