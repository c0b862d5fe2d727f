/*
 * Wraps user-account requests (invite-code binding, profile update, feedback, account cancellation
 * and image upload) for Android screens. Each method launches its request on the caller's
 * lifecycle scope on the IO dispatcher and at once returns a LiveData that receives the response
 * later through postValue. Calls that touch the session check the response code before posting.
 * NOT_LOGIN removes the stored user if loginData is non-null, and a successful updateUser or
 * logOff updates or clears local state first. Until the new value is posted, the returned LiveData
 * still holds its previous value.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.rensarix.hhjc.model.DatabaseHelper
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.bannerMenuStore
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.UploadRps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    private val httpHelper = HttpHelper()
    private val userStoreHelper = UserStoreHelper()
    private val databaseHelper = DatabaseHelper()

    //  更新用户 注销用户
    private val updateUserData = MutableLiveData<BaseRps>()

    //绑定邀请码
    private val pidUserData = MutableLiveData<BaseRps>()

    //意见反馈
    private val suggestionData = MutableLiveData<BaseRps>()

    //上传图片
    private val uploadData = MutableLiveData<UploadRps>()

    /**
     * The flow emits a single response, and the map step runs before collectLatest posts it, so
     * local logout is done before observers see the result.
     */
    fun bindPid(lifecycleOwner: LifecycleOwner, context: Context, code: String): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.bindPid(code))
            }.map {
                if (it.code == BaseRps.NOT_LOGIN) {
                    // Removal happens only when a login is still held in memory.
                    if (loginData != null) userStoreHelper.removeLoginUser(context)
                }
                it
            }.collectLatest {
                pidUserData.postValue(it)
            }
        }
        return pidUserData
    }

    fun updateUser(lifecycleOwner: LifecycleOwner, context: Context, newNickname: String, newHeadUrl: String): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.updateUser(newNickname, newHeadUrl))
            }.map {
                if (it.code == BaseRps.SUCCESS) {
                    // Mutates the in-memory user in place and then persists it, so later reads of
                    // loginData see the new nickname and head without reloading.
                    loginData?.let {
                        it.user.nickname = newNickname
                        it.user.head = newHeadUrl
                        userStoreHelper.updateLoginUser(context, it)
                    }
                } else if (it.code == BaseRps.NOT_LOGIN) {
                    if (loginData != null) userStoreHelper.removeLoginUser(context)
                }
                it
            }.collectLatest {
                updateUserData.postValue(it)
            }
        }
        return updateUserData
    }

    fun suggestion(lifecycleOwner: LifecycleOwner, title: String, pics: String, content: String): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Posts the raw response with no session handling, so NOT_LOGIN here leaves the stored
            // user untouched.
            suggestionData.postValue(httpHelper.suggestion(title, pics, content))
        }
        return suggestionData
    }

    fun logOff(lifecycleOwner: LifecycleOwner, context: Context): MutableLiveData<BaseRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                emit(httpHelper.logOff())
            }.map {
                // Local data is wiped on success, or on NOT_LOGIN only while loginData is still
                // non-null. The steps run in order: stored user, database, then the banner list in
                // the banner menu store.
                if (it.code == BaseRps.SUCCESS || (it.code == BaseRps.NOT_LOGIN && loginData != null)) {
                    userStoreHelper.removeLoginUser(context)
                    databaseHelper.clearDatabase(context)
                    context.bannerMenuStore.updateData {
                        it.toBuilder().clearBanner().build()
                    }
                }
                it
            }.collectLatest {
                updateUserData.postValue(it)
            }
        }
        return updateUserData
    }

    fun uploadImage(lifecycleOwner: LifecycleOwner, uri: Uri): MutableLiveData<UploadRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Like suggestion, there is no NOT_LOGIN handling, and the upload response is posted
            // as received.
            uploadData.postValue(httpHelper.uploadImage(uri))
        }
        return uploadData
    }

}
