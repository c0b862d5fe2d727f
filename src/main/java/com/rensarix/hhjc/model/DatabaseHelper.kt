/*
 * Keeps the Room cache in step with actions done on the server. Every function opens AppDatabase
 * and switches to Dispatchers.IO itself, so callers may call it from the main thread. Video rows
 * are grouped into lists by their tag, such as "collect" and "history". A list that can't be
 * edited exactly is deleted whole instead.
 */
package com.rensarix.hhjc.model

import android.content.Context
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.datastore.CollectUpdate
import com.rensarix.hhjc.model.response.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地数据库: 收藏、历史与视频列表的缓存
 */
class DatabaseHelper {

    /**
     * 清空全部缓存 (登录、退出、注销时)
     */
    suspend fun clearDatabase(context: Context) = withContext(Dispatchers.IO) {
        val db = AppDatabase.getDatabase(context)
        db.videoListDao().deleteTableData()
        db.videoPlayDetailDao().deleteTableData()
        db.videoPlayListDao().deleteTableData()
    }

    /**
     * 所有列表与详情里这部剧的收藏状态
     */
    suspend fun collectUpdate(context: Context, videoId: Int, collect: Int) = withContext(Dispatchers.IO) {
        val db = AppDatabase.getDatabase(context)
        db.videoListDao().updateAllCollect(videoId, collect)
        // The detail table is updated through a CollectUpdate holding the same video id and flag.
        db.videoPlayDetailDao().updateDetailCollect(CollectUpdate(videoId, collect))
    }

    /**
     * 收藏: 收藏列表已缓存时把这部剧加到列表末尾; 还没有缓存时下次加载从服务器取, 已含这部剧
     */
    suspend fun collect(context: Context, video: Video) = withContext(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(context).videoListDao()
        // Inserts only when this video isn't in the collect list yet and the list already has
        // rows; an empty query result means nothing is cached, so nothing is added.
        if (dao.queryVideo("collect", video.video_id) == null && dao.queryFirstVideo("collect", 0, 1).isNotEmpty()) {
            video.tag = "collect"
            // Tag and time are set on the caller's Video before the insert, so the row lands in
            // the collect list with the newest update time.
            video.updateTime = System.currentTimeMillis()
            dao.insertVideo(video)
        }
    }

    /**
     * 取消收藏: 清掉收藏列表的缓存, 下次加载从服务器取
     */
    suspend fun cancelCollect(context: Context) = withContext(Dispatchers.IO) {
        AppDatabase.getDatabase(context).videoListDao().deleteVideos("collect")
    }

    /**
     * 观看历史: 历史列表里已有这部剧时更新看到的集数, 没有时清掉历史缓存, 下次加载从服务器取
     */
    suspend fun historyUpdate(context: Context, video: Video) = withContext(Dispatchers.IO) {
        val dao = AppDatabase.getDatabase(context).videoListDao()
        if (dao.queryVideo("history", video.video_id) != null) {
            dao.updateNum("history", video.video_id, video.num)
        } else {
            dao.deleteVideos("history")
        }
    }

    /**
     * 保存列表中这部剧的播放地址
     */
    suspend fun updateVideoUrl(context: Context, video: Video) = withContext(Dispatchers.IO) {
        AppDatabase.getDatabase(context).videoListDao().updateVideo(video)
    }
}
