/*
 * A ViewModel that reads and writes an "agree" flag in a preferences DataStore and runs two login
 * paths, phone plus code and WeChat OAuth, on the caller's lifecycle scope. Each login path builds
 * a cold flow that calls the server, stores the login data on success, then saves the user and
 * clears the local database before posting the response. Results arrive asynchronously on the
 * returned LiveData after the call has already returned.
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
import com.rensarix.hhjc.model.getMetaData
import com.rensarix.hhjc.model.getOkHttpClient
import com.rensarix.hhjc.model.getPreferencesDataStore
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.LoginRps
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject

class LoginViewModel : ViewModel() {
    private val httpHelper = HttpHelper()
    private val userStoreHelper = UserStoreHelper()
    private val databaseHelper = DatabaseHelper()

    /**
     * Shared by login and wxLogin, so an observer of either receives results from both; it is
     * filled with postValue because the flows run on Dispatchers.IO.
     */
    private val loginLiveData = MutableLiveData<LoginRps>()

    fun getLoginAgree(
        lifecycleOwner: LifecycleOwner,
        context: Context
    ): MutableLiveData<Boolean> {
        // A new LiveData for each call, set once to the stored flag, or false if it was never
        // saved; it stays empty until the DataStore read completes.
        val agree = MutableLiveData<Boolean>()
        lifecycleOwner.lifecycleScope.launch {
            context.getPreferencesDataStore().data.map {
                it[booleanPreferencesKey("agree")] ?: false
            }.first().also {
                agree.value = it
            }
        }
        return agree
    }

    fun saveLoginAgree(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        agree: Boolean
    ) {
        // The edit runs on the owner's scope, so it is cancelled if the owner is destroyed first.
        lifecycleOwner.lifecycleScope.launch {
            context.getPreferencesDataStore().edit {
                it[booleanPreferencesKey("agree")] = agree
            }
        }
    }

    fun login(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        phone: String,
        code: String
    ): MutableLiveData<LoginRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            flow {
                val rps = httpHelper.login(phone, code)
                // Only a SUCCESS code stores login data, with the user's open_id set to an empty
                // string first.
                if (rps.code == BaseRps.SUCCESS) {
                    rps.data?.user?.open_id = ""
                    setLoginData(rps.data)
                }
                emit(rps)
            }.map {
                val loginData = it.data
                // This runs whenever data is present, whatever the code: the user is saved, then
                // the database is cleared.
                if (loginData != null) {
                    userStoreHelper.updateLoginUser(context, loginData)
                    databaseHelper.clearDatabase(context)
                }
                it
            }.collectLatest { loginLiveData.postValue(it) }
        }
        return loginLiveData
    }

    fun wxLogin(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        code: String
    ): MutableLiveData<LoginRps> {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Exchange the OAuth code for an openid and access token
            flow {
                val appid = "YOUR_WECHAT_APP_ID"
                val secret = "YOUR_WECHAT_APP_SECRET"
                val getUrl = getMetaData(context, "wx_api_url")!! +
                    "sns/oauth2/access_token?appid=$appid&secret=$secret&code=$code&grant_type=authorization_code"
                val request = Request.Builder().url(getUrl).get().build()
                val call = getOkHttpClient().newCall(request)
                val response = call.execute()
                // An empty body becomes "{}", which parses, but getString in the next stage then
                // throws.
                val responseStr = response.body?.string() ?: "{}"
                emit(JSONObject(responseStr))
            }.map {
                val openid = it.getString("openid")
                val accessToken = it.getString("access_token")
                // also() returns the server response unchanged; on success the openid from the
                // token exchange is written onto the user.
                httpHelper.wxLogin(openid, accessToken).also {
                    if (it.code == BaseRps.SUCCESS) {
                        it.data?.user?.open_id = openid
                        setLoginData(it.data)
                    }
                }
            }.catch { emit(LoginRps(null)) }
                .map {
                    val loginData = it.data
                    if (loginData != null) {
                        userStoreHelper.updateLoginUser(context, loginData)
                        databaseHelper.clearDatabase(context)
                    }
                    it
                }.collectLatest { loginLiveData.postValue(it) }
        }
        return loginLiveData
    }
}
