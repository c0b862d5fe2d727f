package com.dalnoren.hhjc.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface VideoHistoryDao {

    /**
     * Returns only this user's rows, ordered by video id descending rather than insertion time.
     */
    @Query("SELECT * FROM videohistory WHERE loginUser = :loginUser ORDER BY id DESC ")
    fun queryItems(loginUser: Long): List<VideoHistoryEntity>

    /**
     * Re-inserting a video id that this user already has overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(item: VideoHistoryEntity)

    @Delete
    fun deleteItem(item: VideoHistoryEntity)
}
