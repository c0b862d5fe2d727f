/*
 * Partial row for table vplist, keyed by video_id, carrying only the collect flag so updates touch
 * nothing else.
 */
package com.rensarix.hhjc.model.datastore

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vplist")
data class CollectUpdate(
    @PrimaryKey(autoGenerate = false)
    val video_id: Int,
    val is_collect: Int
)
