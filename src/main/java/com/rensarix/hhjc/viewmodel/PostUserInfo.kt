/*
 * Posts rps to userInfoData with postValue, which delivers it on the main thread.
 */
package com.rensarix.hhjc.viewmodel

import androidx.lifecycle.MutableLiveData
import com.rensarix.hhjc.model.response.UserInfoRps

fun postUserInfo(rps: UserInfoRps, userInfoData: MutableLiveData<UserInfoRps>) {
    userInfoData.postValue(rps)
}
