/*
 * Backs a recharge and VIP screen. It reads and saves a VIP agreement flag in a preferences
 * DataStore, fetches VIP config and payment URLs, and chains a recharge call into a video unlock.
 * Each public method starts a coroutine in the caller's lifecycleScope and returns LiveData that
 * the result is posted to later, so the caller must observe the returned object. videoUnlock uses
 * the episode number set by setLockNum and moves it forward after each success, so repeated calls
 * unlock later videos. getUserInfo and payUrl also update or remove the stored login user kept in
 * the shared loginData.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.getPreferencesDataStore
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.UserInfoRps
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.model.response.VipPayUrlRps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RechargeViewModel : ViewModel() {

    private val httpHelper = HttpHelper()
    private val userStoreHelper = UserStoreHelper()

    /**
     * Episode number sent to the unlock request; it is set by setLockNum and advanced inside
     * videoUnlock after a successful unlock.
     */
    private var needUnLock = 0

    /**
     * Unlike the per-call LiveData in the other methods, these two are shared across calls, so
     * every videoUnlock or payUrl result reaches observers attached by earlier calls.
     */
    private val unlockData = MutableLiveData<BaseRps>()
    private val payUrlData = MutableLiveData<VipPayUrlRps>()

    fun getVipAgree(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<Boolean> {
        val agreeData = MutableLiveData<Boolean>()
        // lifecycleScope runs on the main dispatcher, so setting value directly here is allowed,
        // while the IO launches below must use postValue.
        lifecycleOwner.lifecycleScope.launch {
            //获取vip协议状态
            // A missing key reads as false, so an unsaved agreement counts as not agreed.
            agreeData.value = context.getPreferencesDataStore().data
                .map { preferences ->
                    preferences[booleanPreferencesKey("vip_agree")] ?: false
                }.first()
        }
        return agreeData
    }

    //保存vip协议状态
    fun saveVipAgree(lifecycleOwner: LifecycleOwner, context: Context, agree: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            context.getPreferencesDataStore().edit { settings ->
                settings[booleanPreferencesKey("vip_agree")] = agree
            }
        }
    }

    fun vipConfig(lifecycleOwner: LifecycleOwner): MutableLiveData<VipConfigRps> {
        val configData = MutableLiveData<VipConfigRps>()
        // Runs on IO, so a slow request does not block the main thread; the LiveData stays empty
        // until the response is posted.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            configData.postValue(httpHelper.vipConfig())
        }
        return configData
    }

    fun setLockNum(num: Int) {
        needUnLock = num
    }

    fun videoUnlock(
        lifecycleOwner: LifecycleOwner,
        videoId: Int,
        playVideos: List<PlayVideo>
    ): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.rechargeHb())
            }.map { response ->
                if (response.code == BaseRps.SUCCESS) {  //充值成功
                    //去解锁
                    httpHelper.videoUnlock(videoId, needUnLock)
                } else { //不成功直接返回
                    // The recharge failure response itself is dropped and an empty BaseRps is
                    // emitted instead, so its code and msg do not reach the observer.
                    BaseRps()
                }
            }.map { response ->
                if (response.code == BaseRps.SUCCESS) {
                    // playVideos.last() throws on an empty list. With nums 1..5 and needUnLock 2,
                    // the next target becomes the first item with num above 2 and buy_status 2; if
                    // none matches, needUnLock stays 2. When needUnLock already equals the last
                    // num, msg becomes "noMoreUnLock" instead.
                    if (needUnLock != playVideos.last().num) {
                        playVideos.firstOrNull { item -> item.num > needUnLock && item.buy_status == 2 }
                            ?.let { pv -> needUnLock = pv.num }
                    } else {
                        response.msg = "noMoreUnLock"
                    }
                }
                response
            }.collectLatest { response ->
                unlockData.postValue(response)
            }
        }
        return unlockData
    }

    fun getUserInfo(
        lifecycleOwner: LifecycleOwner,
        context: Context
    ): MutableLiveData<UserInfoRps> {
        val userInfoData = MutableLiveData<UserInfoRps>()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.userInfo())
            }.map { response ->
                if (response.code == BaseRps.SUCCESS) {
                    // A successful reply with vip_type 0 has its code overwritten with 0, and
                    // loginData is left unchanged; any other success copies vip_type and vip_end
                    // into the cached user.
                    if (response.data != null && response.data.vip_type == 0) {
                        response.code = 0
                    } else {
                        loginData?.user?.apply {
                            vip_type = response.data?.vip_type ?: 0
                            vip_end = response.data?.vip_end ?: ""
                        }
                    }
                }
                response
            }.map { response ->
                if (response.code == BaseRps.SUCCESS) {
                    // Persists the cached user only when the code is still SUCCESS after the
                    // previous step.
                    loginData?.let { userStoreHelper.updateLoginUser(context, it) }
                }
                response
            }.collectLatest { response ->
                userInfoData.postValue(response)
            }
        }
        return userInfoData
    }


    fun payUrl(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        configId: Int
    ): MutableLiveData<VipPayUrlRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.vipPayUrl(configId))
            }.map {  response ->
                //删除登录数据
                if (response.code == BaseRps.NOT_LOGIN && loginData != null) {
                    // The response is still posted unchanged after the stored login is removed.
                    userStoreHelper.removeLoginUser(context)
                }
                response
            }.collectLatest { response ->
                payUrlData.postValue(response)
            }
        }
        return payUrlData
    }
}
