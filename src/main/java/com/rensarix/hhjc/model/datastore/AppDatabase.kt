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
 * Room database for video details, play lists and video lists. Its rows only cache server data, so
 * a version change without a migration drops the tables and starts empty.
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
         * lock the field is read again, so racing first callers share one instance.
         */
        fun getDatabase(context: Context): AppDatabase {
            return Instance ?: synchronized(this) {
                Instance ?: Room.databaseBuilder(context, AppDatabase::class.java, "hhjc_database")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { Instance = it }
            }
        }
    }
}
