package com.rensarix.hhjc.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import java.lang.ref.WeakReference

/**
 * Minimal form written with the model layer (getExoPlayerHelper): one shared ExoPlayer for all
 * play lists, and the activity that is using it now.
 */
class ExoPlayerHelper(context: Context) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    // 当前使用播放器的页面
    private var playActivity: WeakReference<FragmentActivity>? = null

    fun updatePlayActivity(activity: FragmentActivity) {
        playActivity = WeakReference(activity)
    }
}
