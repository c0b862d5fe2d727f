/*
 * Carries video_id as a String, while FollowVideo stores video_id as an Int.
 */
package com.dalnoren.hhjc.model.response

data class JumpParam(val video_id: String)
