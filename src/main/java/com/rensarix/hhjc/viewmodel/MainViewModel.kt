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
import androidx.paging.map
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Suppress("DuplicatedCode")
class MainViewModel : ViewModel() {
    internal val httpHelper = HttpHelper()
    internal val databaseHelper = DatabaseHelper()
    internal val userStoreHelper = UserStoreHelper()
    private val djxDpHelper = DjxDpHelper()
    private val juliangHelper = JuliangHelper()
    internal val configData = MutableLiveData<ConfigsRps>()

    private var pager: Flow<PagingData<AdapterItem>>? = null

    fun getLauncherAgree(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<Boolean> {
        // A new LiveData is made on each call, so each observer gets only its own single answer.
        val agree = MutableLiveData<Boolean>()
        lifecycleOwner.lifecycleScope.launch {
            agree.postValue(userStoreHelper.getLauncherAgree(context).first())
        }
        return agree
    }

    fun saveLauncherAgree(lifecycleOwner: LifecycleOwner, context: Context) {
        lifecycleOwner.lifecycleScope.launch {
            userStoreHelper.saveLauncherAgree(context)
        }
    }

    fun getConfig(lifecycleOwner: LifecycleOwner, context: Context, appName: String, version: String): MutableLiveData<ConfigsRps> {
        lifecycleOwner.lifecycleScope.launch {
            val cacheConfig = userStoreHelper.getConfig(context).first()
            configData.postValue(cacheConfig)
            // The cached config is posted first, even when it is null. The network is asked only
            // when the cache has no video_ad_type, and the fresh response is then saved and posted
            // as a second value.
            if (cacheConfig?.data?.video_ad_type == null) {
                val rps = httpHelper.configs(appName,version)
                userStoreHelper.saveConfig(context, rps.data)
                configData.postValue(rps)
            }
        }
        return configData
    }

    fun videoHistoryList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoHistoryAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10)
            ) {
                databaseHelper.videoHistoryList(context)
            }.flow.cachedIn(viewModelScope).map { pagingData ->
                pagingData.map {
                    AdapterItem(adapter.videoAdType,it)
                }
            }.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    fun videoFollowList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoFollowAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10)
            ) {
                databaseHelper.videoFollowList(context)
            }.flow.cachedIn(viewModelScope).map { pagingData ->
                pagingData.map {
                    AdapterItem(adapter.videoAdType,it)
                }
            }.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    fun updatePlayList(lifecycleOwner: LifecycleOwner,videoId:Int,collect:Int,adapter:VideoPlayPagingAdapter){
        lifecycleOwner.lifecycleScope.launch {
            // If videoPlayList has not set pager yet, the safe calls skip everything and nothing
            // is submitted. Matching items have collect changed in place and are then resubmitted.
            pager?.map {
                it.map { item ->
                    if (item.video?.video_id==videoId){
                        item.video.collect = collect
                    }
                    item
                }
            }?.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    fun videoPlayList(lifecycleOwner: LifecycleOwner, context: Context, adapter: VideoPlayPagingAdapter){
        lifecycleOwner.lifecycleScope.launch {
            // The pager is kept so updatePlayList can map over the same cached flow. Until this
            // coroutine runs, pager stays null.
            pager = Pager(
                PagingConfig(10, 2, enablePlaceholders = false,10)
            ) {
                databaseHelper.videoPlayList(context)
            }.flow.cachedIn(viewModelScope).map { pagingData ->
                pagingData.map {
                    AdapterItem(adapter.videoAdType,it)
                }
            }
            pager?.collectLatest {
                adapter.submitData(it)
            }
        }
    }
    fun videoDetail(lifecycleOwner: LifecycleOwner, context: Context, video: Video): MutableLiveData<VideoDetailRps> {
        val result = MutableLiveData<VideoDetailRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {


            val rps = httpHelper.videoDetail(video.video_id)

            if (rps.code==1){
                // Only the first entry's url is used, and it becomes null when video_list is
                // empty. The url is persisted only when code is 1.
                video.video_url = rps.data?.video_list?.firstOrNull()?.video_url
                databaseHelper.updateVideoUrl(context,video)
            }
            result.postValue(rps)
        }
        return result
    }

    internal val videoBannerData = MutableLiveData<BannerTabRps>()

    fun videoBanner(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<BannerTabRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The stored banner is shown first. The network result then replaces it and is cached
            // for next time.
            videoBannerData.postValue(userStoreHelper.getVideoBanner(context).first())

            val rps = httpHelper.bannerTab()

            userStoreHelper.saveVideoBanner(context,rps)

            videoBannerData.postValue(rps)
        }
        return videoBannerData
    }

    fun videoList(lifecycleOwner: LifecycleOwner, context: Context, tag: String, adapter: VideoListAdapter) {
        lifecycleOwner.lifecycleScope.launch {
            Pager(
                PagingConfig(10, 2, enablePlaceholders = true,10)
            ) {
                httpHelper.videoList(tag)
            }.flow.cachedIn(viewModelScope).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    internal val collectPlayData = MutableLiveData<BaseRps>()
    fun collectPlayDb(lifecycleOwner: LifecycleOwner,context: Context,type:Int,video: Video,collect:Int): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                flow {
                    // The endpoint name comes from type: 1 sends "history", 2 sends "follow",
                    // anything else sends "play". It sends video.collect before the next step
                    // overwrites it, so the server gets the old value.
                    emit(httpHelper.collectPlay(if (type == 1) "history" else if (type == 2) "follow" else "play", video.video_id, video.collect, video.user_id))
                }.map { rps ->
                    video.collect = collect
                    if (collect == 1) {
                        if (type == 1) databaseHelper.videoHistoryInsert(context, video)
                        else databaseHelper.videoFollowInsert(context, video)
                    } else {
                        if (type == 1) databaseHelper.videoHistoryDelete(context, video.video_id)
                        else databaseHelper.videoFollowDelete(context, video.video_id)
                    }
                    rps
                }.collectLatest {
                    // Only type 0 reports back through collectPlayData. Types 1 and 2 change the
                    // database silently.
                    if (type == 0) {
                        if (it.code ==1){
                            collectPlayData.postValue(BaseRps(1,it.msg?:"操作成功"))
                        }else {
                            collectPlayData.postValue(BaseRps(-1,it.msg?:"操作失败"))
                        }
                    }
                }
        }
        return collectPlayData
    }


    fun logOut(lifecycleOwner: LifecycleOwner, context: Context) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            userStoreHelper.removeLoginUser(context)
        }
    }

    internal val payUrlData = MutableLiveData<VipPayUrlRps>()
    fun payUrl(lifecycleOwner: LifecycleOwner, context: Context, configId: Int): MutableLiveData<VipPayUrlRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow { emit(httpHelper.payUrl(configId)) }.map {
                // The stored login data is rewritten only when code is 1. The lambda returns null
                // when no user data is stored.
                if (it.code==1) userStoreHelper.updateLoginData(context){ data->
                    data?.copy(user_vip = it.data?.user_vip+1)
                }
                it
            }.collectLatest {
                payUrlData.postValue(it)
            }
        }
        return payUrlData
    }

    fun vipConfig(lifecycleOwner: LifecycleOwner): MutableLiveData<VipConfigRps> {
        // A new LiveData is made per call. It is never cached and holds only the latest network
        // reply.
        val vipConfigData = MutableLiveData<VipConfigRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val rps = httpHelper.vipConfig()

            vipConfigData.postValue(rps)
        }
        return vipConfigData
    }

    fun getUserInfo(lifecycleOwner: LifecycleOwner,context: Context): MutableLiveData<UserInfoRps> {
        val result = MutableLiveData<UserInfoRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            flow { emit(httpHelper.userInfo()) }.map { it }.map { userInfo->
                if (userInfo.code==1){
                    userStoreHelper.saveLoginUser(context,userInfo.data)
                    // The juliang step runs inside the djxDp callback, so it happens after that
                    // one.
                    djxDpHelper.djxDpPay(userInfo.data?.dp){
                        juliangHelper.juliangPay(userInfo.data?.juliang)
                    }
                }else {
                    // Any code other than 1 clears the stored login user.
                    userStoreHelper.removeLoginUser(context)
                }
                userInfo
            }.collectLatest {
                result.postValue(it)
            }
        }
        return result
    }

}
