/*
 * Room access to the play list in vip_list, where parent_id groups entries under one video.
 * Entries are read back in idx order and can be cleared per parent or all at once.
 */
package com.rensarix.hhjc.model.datastore

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.rensarix.hhjc.model.response.PlayVideo

@Dao
interface VideoPlayListDao {

    @Query("delete from vip_list")
    fun deleteTableData()

    @Transaction
    @Query("SELECT * FROM vip_list where parent_id = :vId ORDER BY idx ASC")
    fun queryVideos(vId: Int): List<PlayVideo>

    /**
     * REPLACE overwrites rows with an existing key, so reinserting a fetched list does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideos(item: List<PlayVideo>)

    @Delete
    fun deleteVideo(item: PlayVideo)

    @Update
    fun updateVideo(item: PlayVideo)

    @Query("delete from vip_list where parent_id = :vId")
    fun deleteVideos(vId: Int)
}
