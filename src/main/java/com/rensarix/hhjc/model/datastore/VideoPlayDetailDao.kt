/*
 * Room access to the vplist detail rows: reads and REPLACE inserts work on whole VDetailData rows,
 * while collect changes go through CollectUpdate.
 */
package com.rensarix.hhjc.model.datastore

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.rensarix.hhjc.model.response.VDetailData

@Dao
interface VideoPlayDetailDao {

    @Query("delete from vplist")
    fun deleteTableData()

    @Transaction
    @Query("select * from vplist where id = :vId")
    fun queryVideoDetail(vId: Int): VDetailData?

    @Delete
    fun deleteVideoDetail(item: VDetailData)

    /**
     * Writes only is_collect for the row whose video_id matches; nothing changes when no row
     * matches.
     */
    @Update
    fun updateDetailCollect(item: CollectUpdate)

    @Update
    fun updateVideoDetail(item: VDetailData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoDetail(item: VDetailData)
}
