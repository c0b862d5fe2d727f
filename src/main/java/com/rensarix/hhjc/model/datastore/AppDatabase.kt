package com.rensarix.hhjc.model.datastore

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.response.Video

@Database(
    entities = [VDetailData::class, PlayVideo::class, Video::class],
    version = 11, exportSchema = false
)
/**
 * Room database for video details, play lists and video lists. Bumping the version without a
 * migration makes Room throw on open.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun videoPlayDetailDao(): VideoPlayDetailDao
    abstract fun videoPlayListDao(): VideoPlayListDao
    abstract fun videoListDao(): VideoListDao

    companion object {
        @Volatile // 确保多线程环境下的可见性
        private var Instance: AppDatabase? = null

        /**
         * Double-checked singleton: the volatile field lets later calls skip the lock. Inside the
         * lock the field is not re-read, so racing first callers can each build an instance.
         */
        fun getDatabase(context: Context): AppDatabase {
            return Instance ?: synchronized(this) {
                Room.databaseBuilder(context, AppDatabase::class.java, "hhjc_database")
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
