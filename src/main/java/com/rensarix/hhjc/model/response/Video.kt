package com.rensarix.hhjc.model.response

/**
 * description:电影
 */
data class Video(
    val video_id: Int,
    val cate_name: String?,
    val content: String?,
    val is_hot: Int?,
    val is_new: Int?,
    val pic: String,
    val rank: Int?,
    val time: String?,
    val title: String,
    val update_num: Int,
    var is_collect: Int?,
    var video_url: String?,
    var num:Int,
    var tag:String,
    var updateTime:Long
)
