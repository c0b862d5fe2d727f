/*
 * Mutable holder of the current playback state: the list position, whether the user paused, the
 * player view and the hosting activity.
 */
package com.rensarix.hhjc.model

import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView

data class VideoPlayingInfo(
    var playingPosition: Int,
    var clickPause: Boolean,
    var playerView: PlayerView?,
    var currentActivity: FragmentActivity,
)
