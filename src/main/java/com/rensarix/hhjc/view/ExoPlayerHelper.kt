/*
 * Holds one ExoPlayer built at construction and a weak reference to the activity last passed to
 * updatePlayActivity, so holding the helper does not keep that activity alive.
 */
package com.rensarix.hhjc.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.media3.exoplayer.ExoPlayer
import java.lang.ref.WeakReference

/**
 * 所有播放列表共用的一个 ExoPlayer (由 getExoPlayerHelper 取得), 并记录当前使用它的页面
 */
class ExoPlayerHelper(context: Context) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    // 当前使用播放器的页面
    private var playActivity: WeakReference<FragmentActivity>? = null

    fun updatePlayActivity(activity: FragmentActivity) {
        playActivity = WeakReference(activity)
    }
}
