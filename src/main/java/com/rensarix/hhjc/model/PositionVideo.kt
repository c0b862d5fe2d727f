package com.rensarix.hhjc.model

import com.rensarix.hhjc.model.response.Video

/**
 * 列表中的视频及其位置
 */
data class PositionVideo(val video: Video, val position: Int)
