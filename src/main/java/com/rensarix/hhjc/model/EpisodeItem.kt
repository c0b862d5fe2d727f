/*
 * Pairs a list position with a video entry that may be null.
 */
package com.rensarix.hhjc.model

import com.rensarix.hhjc.model.response.PlayVideo

data class EpisodeItem(val position: Int, val playVideo: PlayVideo?)
