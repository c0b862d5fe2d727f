/*
 * One followed video: video_id, title, pic string, plus integer counts num and update_num.
 */
package com.rensarix.hhjc.model.response

data class FollowVideo(
    val num: Int,
    val pic: String,
    val title: String,
    val update_num: Int,
    val video_id: Int
)
