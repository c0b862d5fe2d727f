/*
 * Loads a video's detail from the network or a local database cache and records collect or play
 * actions, publishing results through LiveData. Each public method starts work in the caller's
 * lifecycleScope and returns a LiveData that the coroutine fills later, so callers must observe it
 * rather than read it at once. videoDetail and videoDbDetail share one detail LiveData, and
 * collectPlay and collectPlayDb share another, so a later call's result replaces an earlier one. A
 * NOT_LOGIN response while loginData is set clears the stored login user. A separate DataStore
 * boolean, "showSelect", is read and set here too.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.datastore.AppDatabase
import com.rensarix.hhjc.model.datastore.VideoPlayDetailDao
import com.rensarix.hhjc.model.datastore.VideoPlayListDao
import com.rensarix.hhjc.model.getPreferencesDataStore
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.response.VideoDetailRps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class VideoDetailViewModel : ViewModel() {

    private val httpHelper: HttpHelper = HttpHelper()
    private val userStoreHelper: UserStoreHelper = UserStoreHelper()
    private val databaseHelper = DatabaseHelper()
    private val videoDetailData = MutableLiveData<VideoDetailRps>()
    private val collectPlayData = MutableLiveData<BaseRps>()

    /**
     * Each call returns a new LiveData, which stays unset until the DataStore read finishes; a
     * missing key gives false.
     */
    fun getShowSelect(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<Boolean> {
        val showSelectData = MutableLiveData<Boolean>()
        val showSelectKey = booleanPreferencesKey("showSelect")
        lifecycleOwner.lifecycleScope.launch {
            val flow = context.getPreferencesDataStore().data.map { preferences ->
                preferences[showSelectKey] ?: false
            }
            // first() takes one snapshot, so later changes to the flag are not pushed to this
            // LiveData.
            showSelectData.value = flow.first()
        }
        return showSelectData
    }

    /**
     * Only ever writes true; no method here sets the flag back to false.
     */
    fun saveShowSelect(lifecycleOwner: LifecycleOwner, context: Context) {
        val showSelectKey = booleanPreferencesKey("showSelect")
        lifecycleOwner.lifecycleScope.launch {
            context.getPreferencesDataStore().edit { preferences ->
                preferences[showSelectKey] = true
            }
        }
    }

    fun videoDetail(
        lifecycleOwner: LifecycleOwner, context: Context, videoId: Int
    ): MutableLiveData<VideoDetailRps> {
        // Work runs on the IO dispatcher, so results go out with postValue, since setValue may
        // only be called on the main thread.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.videoDetail(videoId))
            }.map { res ->
                if (res.code == BaseRps.NOT_LOGIN && loginData != null) {
                    // The login user is removed only when loginData is set, so an already
                    // logged-out state is left alone.
                    userStoreHelper.removeLoginUser(context)
                }
                res
            }.collectLatest {
                videoDetailData.postValue(it)
            }
        }
        return videoDetailData
    }

    fun videoDbDetail(
        lifecycleOwner: LifecycleOwner, context: Context, videoId: Int, update: Boolean
    ): MutableLiveData<VideoDetailRps> {
        // With update false and a cached row present, no network call is made; otherwise the fetch
        // also refreshes the cache.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                val db = AppDatabase.getDatabase(context)
                val detailDao = db.videoPlayDetailDao()
                val listDao = db.videoPlayListDao()

                // Serve the cached detail unless an update is requested
                if (!update) {
                    val entity = detailDao.queryVideoDetail(videoId)
                    if (entity != null) {
                        // Episodes live in their own table keyed by video id, so they must be
                        // reattached to the cached detail row.
                        entity.video_list = listDao.queryVideos(videoId).toMutableList()
                        // A cached result is given SUCCESS so observers handle it the same way as
                        // a successful network reply.
                        emit(VideoDetailRps(entity).apply { code = BaseRps.SUCCESS })
                        return@flow
                    }
                }

                emit(requestAndUpdateDetail(videoId, detailDao, listDao))
            }.map { res ->
                if (res.code == BaseRps.NOT_LOGIN && loginData != null) {
                    userStoreHelper.removeLoginUser(context)
                }
                res
            }.collectLatest {
                videoDetailData.postValue(it)
            }
        }
        return videoDetailData
    }

    /**
     * Writes to the cache only when the reply is SUCCESS with non-null data; any other reply is
     * returned unchanged and the cache stays as it was.
     */
    private suspend fun requestAndUpdateDetail(
        id: Int,
        detailDao: VideoPlayDetailDao,
        listDao: VideoPlayListDao
    ): VideoDetailRps {
        val rps = httpHelper.videoDetail(id)
        if (rps.code == BaseRps.SUCCESS && rps.data != null) {
            val detailData = rps.data
            // Query then update or insert acts as an upsert: the first fetch of video 7 inserts
            // its row, and later refreshes update it.
            if (detailDao.queryVideoDetail(id) != null) {
                detailDao.updateVideoDetail(detailData)
            } else {
                detailDao.insertVideoDetail(detailData)
            }
            // Deleting before reinserting replaces the whole episode list, so episodes dropped by
            // the server do not linger.
            listDao.deleteVideos(id)
            // Each episode is stamped with the parent id so that queryVideos(id) finds it on the
            // next cached read.
            detailData.video_list.forEach { it.video_id = id }
            listDao.insertVideos(detailData.video_list)
        }
        return rps
    }

    fun collectPlay(
        lifecycleOwner: LifecycleOwner, type: Int, videoId: Int, num: Int
    ): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Only a type 0 (collect) result is published; other types are sent without reporting
            // the reply.
            if (type == 0) {
                collectPlayData.postValue(httpHelper.collectOrPlay(type, videoId, num))
            } else {
                httpHelper.collectOrPlay(type, videoId, num)
            }
        }
        return collectPlayData
    }

    fun collectPlayDb(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        type: Int,
        detail: VDetailData,
        num: Int,
        collect: Int
    ): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.collectOrPlay(type, detail.video_id, num))
            }.map {
                if (it.code == BaseRps.SUCCESS) {
                    // Builds a list-row Video from the detail, filling the fields the detail lacks
                    // with empty strings and zeros.
                    val video = Video(
                        detail.video_id,
                        "",
                        "",
                        0,
                        0,
                        detail.pic,
                        0,
                        detail.time,
                        detail.title,
                        detail.update_num,
                        collect,
                        "",
                        num,
                        "",
                        0L
                    )
                    // For collect, the detail's collect flag is updated first; a collect of 1 then
                    // adds a collect entry, and any other value calls cancelCollect.
                    if (type == 0) {
                        video.tag = "collect"
                        databaseHelper.collectUpdate(context, detail.video_id, collect)
                        if (collect == 1) {
                            databaseHelper.collect(context, video)
                        } else {
                            databaseHelper.cancelCollect(context)
                        }
                    } else {
                        // Every other type is stored as a history entry carrying num.
                        video.tag = "history"
                        databaseHelper.historyUpdate(context, video)
                    }
                }
                it
            }.collectLatest {
                // As in collectPlay, only collect results reach observers, and only after the
                // local database has been updated.
                if (type == 0) {
                    collectPlayData.postValue(it)
                }
            }
        }
        return collectPlayData
    }

}
