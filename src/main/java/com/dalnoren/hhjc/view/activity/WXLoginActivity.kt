/*
 * Receives WeChat SDK callbacks. onCreate registers the app and passes the launching intent to the
 * SDK, which then calls onReq or onResp on this activity. onResp takes an auth code from a
 * successful response, then either closes for a "webpage" transaction or forwards the code to
 * LoginActivity.
 */
package com.dalnoren.hhjc.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.view.activity.LoginActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WXLoginActivity : Activity(), IWXAPIEventHandler {
    private val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    /**
     * 微信向第三方发起请求, 会回调这个方法
     */
    override fun onReq(baseReq: BaseReq?) {
        hhjcLog(gson.toJson(baseReq))
    }

    /**
     * 发送到微信请求的响应结果
     */
    override fun onResp(baseResp: BaseResp) {
        var authCode = ""

        try {
            val json = gson.toJson(baseResp)
            // A non-zero errCode leaves authCode empty. If the serialized response has no "code"
            // key, getString throws and the catch also leaves it empty.
            if (baseResp.errCode == 0) {
                authCode = JSONObject(json).getString("code")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (baseResp.transaction == "webpage") {
            finish()
        } else {
            // LoginActivity receives the "code" extra even when no code was obtained, in which
            // case the value is the empty string.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("code", authCode)
            startActivity(intent)
        }


    }

}
