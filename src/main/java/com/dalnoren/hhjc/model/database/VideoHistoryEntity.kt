package com.dalnoren.hhjc.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 浏览历史
 */
@Entity(
    tableName = "videohistory"
)
/**
 * The primary key is the video id alone; loginUser is not part of it.
 */
data class VideoHistoryEntity(
    @PrimaryKey
    var id: Long,// 视频id
    var loginUser: Long,
    var title: String,//视频标题
    var cover: String,//封面
)
