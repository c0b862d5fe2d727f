/*
 * Holds the details of one video, with its PlayVideo entries in video_list; every field is a
 * non-null val, so none can be reassigned.
 */
package com.dalnoren.hhjc.model.response

import com.rensarix.hhjc.model.response.PlayVideo

data class VDetailData(
    val actors: String,
    val cate_name: String,
    val content: String,
    val director: String,
    val is_collect: Int,
    val now_num: Int,
    val pic: String,
    val pic2: String,
    val time: String,
    val title: String,
    val total_num: Int,
    val update_num: Int,
    val video_id: Int,
    val video_list: List<PlayVideo>
)
