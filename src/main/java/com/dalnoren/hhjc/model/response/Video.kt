/*
 * Holds one video entry with ten non-null val fields; unlike VDetailData, it has no video_list.
 */
package com.dalnoren.hhjc.model.response

data class Video(
    val cate_name: String,
    val content: String,
    val is_hot: Int,
    val is_new: Int,
    val pic: String,
    val rank: Int,
    val time: String,
    val title: String,
    val update_num: Int,
    val video_id: Int
)
