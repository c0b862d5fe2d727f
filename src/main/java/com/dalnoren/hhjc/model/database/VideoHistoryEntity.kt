package com.dalnoren.hhjc.model.database

import androidx.room.Entity

/**
 * 浏览历史
 */
@Entity(
    tableName = "videohistory",
    primaryKeys = ["id", "loginUser"]
)
/**
 * The primary key is the video id with loginUser, so each user keeps their own row for a video.
 */
data class VideoHistoryEntity(
    var id: Long,// 视频id
    var loginUser: Long,
    var title: String,//视频标题
    var cover: String,//封面
)
