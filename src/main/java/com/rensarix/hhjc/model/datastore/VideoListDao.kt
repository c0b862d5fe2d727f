/*
 * Room access to the cached video lists in table vlist, where v_tag separates the lists. Reads
 * page through a list in id order, and the collect and history updates match video_id across every
 * tag.
 */
package com.rensarix.hhjc.model.datastore

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.rensarix.hhjc.model.response.Video

@Dao
interface VideoListDao {

    @Query("delete from vlist")
    fun deleteTableData()

    /**
     * LIMIT start,count means offset then count: start 20, count 10 returns the 21st to 30th rows
     * of that tag by ascending id.
     */
    @Transaction
    @Query("SELECT * FROM vlist where v_tag = :vTag ORDER BY vlist.id ASC LIMIT :start,:count;")
    suspend fun queryVideos(vTag: String, start: Int, count: Int): List<Video>

    //第一条
    @Transaction
    @Query("SELECT * FROM vlist where v_tag = :vTag ORDER BY vlist.id ASC LIMIT :start,:count;")
    fun queryFirstVideo(vTag: String, start: Int, count: Int): List<Video>

    //最后一条
    @Transaction
    @Query("SELECT * FROM vlist where v_tag = :vTag ORDER BY vlist.id desc LIMIT :start,:count;")
    fun queryLastVideo(vTag: String, start: Int, count: Int): List<Video>

    /**
     * Returns null when that tag holds no row with this video_id.
     */
    @Transaction
    @Query("select * from vlist where v_tag = :vTag and video_id = :videoId")
    fun queryVideo(vTag: String, videoId: Int): Video?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideos(item: List<Video>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(item: Video)

    @Delete
    fun deleteVideo(item: Video)

    @Update
    fun updateVideo(item: Video)

    @Query("delete from vlist where v_tag = :vTag")
    fun deleteVideos(vTag: String)

    /**
     * This matches the id column, while the collect and history updates below match video_id.
     */
    @Query("update vlist set num = :num where v_tag = :vTag and id = :videoId")
    fun updateNum(vTag: String, videoId: Int, num: Int)

    //收藏
    @Transaction
    @Query("update vlist set is_collect = :collect where video_id = :videoId")
    fun updateAllCollect(videoId: Int, collect: Int)

    //历史
    @Transaction
    @Query("update vlist set num = :num, videoUrl = :videoUrl where video_id = :videoId")
    fun updateAllHistory(videoId: Int, num: Int, videoUrl: String)
}
