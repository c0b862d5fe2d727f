/*
 * Fetches the VIP configuration from httpHelper and posts it into the caller's LiveData.
 */
package com.rensarix.hhjc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.rensarix.hhjc.model.response.VipConfigRps

/** 加载 VIP 配置 */
suspend fun MainViewModel.loadVipConfig(configData: MutableLiveData<VipConfigRps>) {
    configData.postValue(httpHelper.vipConfig())
}
