/*
 * Holds one list item's counts, picture string, title and video_id, plus an integer viewType.
 */
package com.dalnoren.hhjc.model.response

data class FollowVideo(
    val viewType: Int,
    val num: Int,
    val pic: String,
    val title: String,
    val update_num: Int,
    val video_id: Int
)
