/*
 * Wraps the VIP configuration and VIP payment-URL requests as cold Flows that each send one
 * request per collection. A request exception is printed and replaced by a response built with
 * null, so collectors receive one value instead of the error.
 */
package com.dalnoren.hhjc.viewmodel

import androidx.lifecycle.ViewModel
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.model.response.VipPayUrlRps
import com.rensarix.hhjc.model.retrofitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RechargeViewModel : ViewModel() {

    private var vipConfigFlow: Flow<VipConfigRps>? = null

    fun vipConfig(): Flow<VipConfigRps> {
        // Returns the stored flow when one is set. Otherwise a new flow is built, and its request
        // runs again each time it is collected.
        vipConfigFlow?.let {
            return it
        }
        return flow {
            val response = try {
                val map: MutableMap<String, String> = HashMap()
                retrofitRequest.vipConfig(map)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            emit(response ?: VipConfigRps(null))
        }
    }

    private var vipPayUrlFlow: Flow<VipPayUrlRps>? = null

    fun vipPayUrl(configId: Int): Flow<VipPayUrlRps> {
        vipPayUrlFlow?.let {
            return it
        }
        return flow {
            val response = try {
                val map: MutableMap<String, String> = HashMap()
                // The token entry is added only when both loginData and its token are non-null;
                // otherwise the request is sent without a token.
                loginData?.token?.let { map.put("token", it) }
                map.put("config_id", configId.toString())
                // Payment type and mode are fixed strings, so configId is the only caller-supplied
                // value in this request.
                map.put("pay_type", "alipay")
                map.put("pay_mode", "app")
                retrofitRequest.vipPayUrl(map)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            emit(response ?: VipPayUrlRps(null))
        }
    }
}
