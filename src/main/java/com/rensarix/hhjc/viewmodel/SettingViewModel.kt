/*
 * Runs account and cache housekeeping on the IO dispatcher inside the caller's lifecycleScope.
 * Logging out clears the stored user, the database and the banner data. The two cache methods
 * return the same cacheLiveData, so a size read and a clear both report to the same observers.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope

import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.bannerMenuStore
import com.rensarix.hhjc.model.utils.DataCleanUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel : ViewModel() {
    private val userStoreHelper = UserStoreHelper()
    private val databaseHelper = DatabaseHelper()

    /** 缓存大小 */
    private val cacheLiveData = MutableLiveData<String>()

    /** 退出登录：清除登录用户、数据库和横幅数据 */
    fun logOut(lifecycleOwner: LifecycleOwner, context: Context) {
        // The work is tied to the passed owner's lifecycleScope, so it is cancelled if that owner
        // is destroyed, possibly before all three clears finish.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            userStoreHelper.removeLoginUser(context)
            databaseHelper.clearDatabase(context)

            // clearBanner on the builder empties only the banner field; the rest of the stored
            // message is written back unchanged.
            context.bannerMenuStore.updateData {
                it.toBuilder().clearBanner().build()
            }
        }
    }

    /** 获取缓存大小 */
    fun getDataCache(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<String> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread.
            cacheLiveData.postValue(DataCleanUtil.getTotalCacheSize(context))
        }
        return cacheLiveData
    }

    /** 清除全部缓存 */
    fun clearDataCache(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<String> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            DataCleanUtil.clearAllCache(context)
            // After clearing, "0" is posted directly instead of measuring the cache again.
            cacheLiveData.postValue("0")
        }
        return cacheLiveData
    }
}
