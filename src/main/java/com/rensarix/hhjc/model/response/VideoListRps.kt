/*
 * Response built on BaseRps that wraps a nullable VideoData list-and-page payload.
 */
package com.rensarix.hhjc.model.response

data class VideoListRps(val data: VideoData?) : BaseRps()
