package com.rensarix.hhjc.model.response

/**
 * Carries one video_id, kept as a String although FollowVideo uses Int.
 */
data class JumpParam(val video_id: String)
