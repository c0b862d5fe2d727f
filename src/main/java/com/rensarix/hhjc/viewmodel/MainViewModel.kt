/*
 * Connects screens to data: each public method launches a coroutine in the caller's
 * lifecycleScope, so the work stops when that owner is destroyed. Results reach the caller either
 * through a LiveData or by submitting paging data into the adapter it passes in. The paging lists
 * share one config and are cached in viewModelScope. The play list is the one state that links
 * calls: videoPlayList stores its flow in pager and updatePlayList reuses it, so updatePlayList
 * does nothing until videoPlayList has run.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.chuanshanjia.DjxDpHelper
import com.rensarix.hhjc.model.chuanshanjia.JuliangHelper
import com.rensarix.hhjc.model.response.BannerTabRps
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.response.UserInfoRps
import com.rensarix.hhjc.model.response.Video
import com.rensarix.hhjc.model.response.VideoDetailRps
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.model.response.VipPayUrlRps
import com.rensarix.hhjc.view.adapter.VideoFollowAdapter
import com.rensarix.hhjc.view.adapter.VideoHistoryAdapter
import com.rensarix.hhjc.view.adapter.VideoListAdapter
import com.rensarix.hhjc.view.adapter.VideoPlayPagingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Suppress("DuplicatedCode")
class MainViewModel : ViewModel() {
    /**
     * These are internal rather than private so that code handed this@MainViewModel, such as
     * GetConfigAction and PayUrlFlow, can reach them; one set exists per ViewModel.
     */
    internal val httpHelper = HttpHelper()
    internal val databaseHelper = DatabaseHelper()
    internal val userStoreHelper = UserStoreHelper()
    internal val djxDpHelper = DjxDpHelper()
    internal val juliangHelper = JuliangHelper()
    /**
     * Every getConfig call returns this same object, so observers from an earlier call also see
     * later results.
     */
    internal val configData = MutableLiveData<ConfigsRps>()

    /**
     * Set only by videoPlayList and read only by updatePlayList; it stays null until the coroutine
     * launched in videoPlayList has run.
     */
    private var pager: Flow<PagingData<AdapterItem>>? = null

    fun getLauncherAgree(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<Boolean> {
        // A new LiveData per call, so each caller observes only its own result.
        val agree = MutableLiveData<Boolean>()
        lifecycleOwner.lifecycleScope.launch {
            loadLauncherAgree(context, agree)
        }
        return agree
    }

    fun saveLauncherAgree(lifecycleOwner: LifecycleOwner, context: Context) {
        lifecycleOwner.lifecycleScope.launch {
            saveLauncherAgree(context)
        }
    }

    fun getConfig(lifecycleOwner: LifecycleOwner, context: Context, appName: String, version: String): MutableLiveData<ConfigsRps> {
        lifecycleOwner.lifecycleScope.launch {
            GetConfigAction(context, this@MainViewModel, version, appName)(this)
        }
        return configData
    }

    fun videoHistoryList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoHistoryAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            // The config is pageSize 10, prefetchDistance 2, no placeholders and initialLoadSize
            // 10. cachedIn(viewModelScope) keeps loaded pages for the ViewModel's life, and
            // collectLatest cancels a submit still running when newer PagingData arrives.
            VideoHistoryMappedFlow(Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10)
            ) {
                videoHistoryPagingSource(context)
            }.flow.cachedIn(viewModelScope), adapter).collectLatest(VideoHistorySubmit(adapter))
        }
    }

    fun videoFollowList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoFollowAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            VideoFollowMapFlow(Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10)
            ) {
                videoFollowPagingSource(context)
            }.flow.cachedIn(viewModelScope), adapter).collectLatest {
                videoFollowSubmitter(adapter, it)
            }
        }
    }

    // The collector of the last updatePlayList call; a new call replaces it.
    private var playListJob: Job? = null

    fun updatePlayList(lifecycleOwner: LifecycleOwner,videoId:Int,collect:Int,adapter:VideoPlayPagingAdapter){
        // Cancelling first leaves only one collector submitting into the adapter; without it each
        // call would add another collector on the same pager.
        playListJob?.cancel()
        playListJob = lifecycleOwner.lifecycleScope.launch {
            // If pager is still null, the chain yields null and nothing is collected or submitted.
            pager?.let { PlayListFlow(it, videoId, collect) }?.collectLatest {
                submitPlayListData(adapter, it)
            }
        }
    }

    fun videoPlayList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoPlayPagingAdapter){
        lifecycleOwner.lifecycleScope.launch {
            // The mapped flow is stored before collection starts, so updatePlayList can build on
            // the same cached stream.
            pager = VideoPlayMapFlow(Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10),
                pagingSourceFactory = VideoPlaySourceFactory(context)
            ).flow.cachedIn(viewModelScope), adapter)
            pager?.collectLatest(VideoPlaySubmit(adapter))
        }
    }
    fun videoDetail(lifecycleOwner: LifecycleOwner, context: Context, video: Video): MutableLiveData<VideoDetailRps> {
        val result = MutableLiveData<VideoDetailRps>()
        // Runs on Dispatchers.IO, which is why the result is set with postValue.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {


            val rps = httpHelper.videoDetail(video.video_id)

            if (rps.code==BaseRps.SUCCESS){
                // Only on success is the video changed: it takes the first list entry's url, or
                // null when the list is missing or empty, and that value is written to the
                // database even when null.
                video.video_url = rps.data?.video_list?.firstOrNull()?.video_url
                databaseHelper.updateVideoUrl(context,video)
            }
            // Posted whatever the code, so callers must check rps.code themselves.
            result.postValue(rps)
        }
        return result
    }

    /**
     * Shared across videoBanner calls in the same way as configData.
     */
    internal val videoBannerData = MutableLiveData<BannerTabRps>()

    fun videoBanner(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<BannerTabRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loadVideoBanner(context)
        }
        return videoBannerData
    }

    fun videoList(lifecycleOwner: LifecycleOwner, context: Context, tag: String, adapter: VideoListAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            // Unlike the other lists this one enables placeholders, and each call builds a new
            // Pager whose source factory receives tag.
            Pager(
                PagingConfig(10, 2, enablePlaceholders = true,10),
                pagingSourceFactory = VideoListPagingSourceFactory(tag, context)
            ).flow.cachedIn(viewModelScope).collectLatest(VideoListSubmit(adapter))
        }
    }

    internal val collectPlayData = MutableLiveData<BaseRps>()
    /**
     * Returns the shared collectPlayData, so any observer sees type 0 results from every
     * collectPlayDb call.
     */
    fun collectPlayDb(lifecycleOwner: LifecycleOwner,context: Context,type:Int,video: Video,collect:Int): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                collectPlayDbMapped(collectPlayDbSource(type, video), type, video, context, collect).collectLatest {
                    // Only type 0 reports back through collectPlayData. Other types change the
                    // database silently.
                    collectPlayDbResult(type, it)
                }
        }
        return collectPlayData
    }


    fun logOut(lifecycleOwner: LifecycleOwner, context: Context) {
        // Nothing reports when the removal finishes, so a caller cannot wait on it.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            userStoreHelper.removeLoginUser(context)
        }
    }

    internal val payUrlData = MutableLiveData<VipPayUrlRps>()
    /**
     * payUrlData is shared across calls, so an observer from an earlier call also receives later
     * results.
     */
    fun payUrl(lifecycleOwner: LifecycleOwner, context: Context, configId: Int): MutableLiveData<VipPayUrlRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The emitted value passes through PayUrlFlow, which is also given the context, before
            // postPayUrl publishes it.
            PayUrlFlow(flow { emitPayUrl(this@MainViewModel, configId) }, this@MainViewModel, context).collectLatest {
                postPayUrl(this@MainViewModel, it)
            }
        }
        return payUrlData
    }

    fun vipConfig(lifecycleOwner: LifecycleOwner): MutableLiveData<VipConfigRps> {
        // A fresh LiveData per call, unlike payUrlData.
        val vipConfigData = MutableLiveData<VipConfigRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            loadVipConfig(vipConfigData)
        }
        return vipConfigData
    }

    fun getUserInfo(lifecycleOwner: LifecycleOwner,context: Context): MutableLiveData<UserInfoRps> {
        val result = MutableLiveData<UserInfoRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // The emitted user info is wrapped twice, first by UserInfoMapFlow and then by
            // UserInfoLoginFlow with the context, and each result is posted to this call's own
            // LiveData.
            UserInfoLoginFlow(UserInfoMapFlow(flow { emitUserInfo(this@MainViewModel) }), this@MainViewModel, context).collectLatest {
                postUserInfo(it, result)
            }
        }
        return result
    }

}
