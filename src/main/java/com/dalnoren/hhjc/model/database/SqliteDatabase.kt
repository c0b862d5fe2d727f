/*
 * Room database at schema version 1 that holds the video history table and exposes it through a
 * single DAO.
 */
package com.dalnoren.hhjc.model.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        VideoHistoryEntity::class
    ],
    version = 1
)
abstract class SqliteDatabase : RoomDatabase() {

    abstract fun getVideoHistoryDao(): VideoHistoryDao
}
