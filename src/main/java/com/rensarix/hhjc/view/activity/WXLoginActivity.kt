/*
 * Receives WeChat SDK callbacks: onCreate registers the API and passes the launching intent to
 * handleIntent, which calls back onReq or onResp on this activity. onResp pulls the authorization
 * code from the response and forwards it to LoginActivity.
 */
package com.rensarix.hhjc.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.rensarix.hhjc.model.hhjcLog
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.json.JSONObject

/**
 * 微信登录的回调
 */
class WXLoginActivity : Activity(), IWXAPIEventHandler {
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        hhjcLog(gson.toJson(req))
    }

    /**
     * The code is read by serializing the response with Gson and taking its code field, and only
     * when errCode is ERR_OK; any failure leaves the code empty, yet the login screen still starts
     * with that empty code.
     */
    override fun onResp(resp: BaseResp) {
        var code = ""
        try {
            val str = gson.toJson(resp)
            hhjcLog(str)
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                code = JSONObject(str).getString("code")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            code = ""
        }
        // Responses tagged "webpage" just close this screen; any other goes on to login, and this
        // screen closes behind it.
        if (resp.transaction == "webpage") {
            finish()
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("code", code)
            startActivity(intent)
            finish()
        }
    }
}
