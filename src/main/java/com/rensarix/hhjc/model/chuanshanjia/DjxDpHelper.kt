/*
 * Starts the ad SDK with mediation turned on, starts the two drama SDKs and logs the drama user
 * in. Each init method builds a config, calls init and then start. It runs the caller's callback
 * only when start reports success, and on failure it only logs. Both drama configs deny
 * phone-state access through their privacy controller and are given the same settings file name.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.rensarix.hhjc.model.hhjcLog

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : Gromore&短剧初始化封装
 */
class DjxDpHelper {
    /**
     * Gromore初始化
     */
    fun initGroMoreAD(context: Context, appName: String, callback: () -> Unit) {
        val config = TTAdConfig.Builder()
            .appId("5454573")
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(appName)
            .titleBarTheme(1)
            //设置是否允许sdk展示通知栏提示
            .allowShowNotify(true)
            .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用 开启日志返回最详细的日志
            .supportMultiProcess(true)
            .useMediation(true)
            .build()
        // The config is registered by init before start is called, and start reports its result
        // only through the callback below.
        TTAdSdk.init(context, config)
        //启动sdk
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                hhjcLog("TTAdSdk start success")
                callback()
            }

            override fun fail(code: Int, msg: String?) {
                hhjcLog("TTAdSdk start fail, code = $code msg = $msg")
            }
        })
    }

    /**
     * 短剧初始化
     */
    fun initDJX(context: Context, callback: () -> Unit) {
        val config = DJXSdkConfig.Builder()
            .debug(false)
            .build()
        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }
        })
        DJXSdk.init(context, "SDK_Setting_5454573.json", config)
        // The message is logged whether or not start succeeded, but the callback runs only on
        // success.
        DJXSdk.start { success, msg ->
            if (success) {
                callback()
            }
            hhjcLog("DJXSdk start $msg")
        }
    }

    /**
     * 初始化短剧
     */
    fun initDp(context: Context, callback: () -> Unit) {
        val config = DPSdkConfig.Builder()
            .debug(false)
            .build()
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }
        })
        DPSdk.init(context, "SDK_Setting_5454573.json", config)
        DPSdk.start { status, msg ->
            if (status) {
                callback()
            }
            hhjcLog("DPSdk start $msg")
        }
    }

    /**
     * Logs in with the given sign and turns the result into a Boolean for the optional callback.
     * Success passes true with no extra data, and an error passes its code and message through
     * unchanged. With a null callback the login still runs and is only logged.
     */
    fun loginDjx(sign: String, callback: IDJXService.IDJXCallback<Boolean>?) {
        DJXSdk.service().login(sign, object : IDJXService.IDJXCallback<DJXUser> {
            override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
                callback?.onSuccess(true, null)
                hhjcLog("DJXSdk.service().login onSuccess")
            }

            override fun onError(code: Int, msg: String?) {
                callback?.onError(code, msg)
                hhjcLog("DJXSdk.service().login onError code $code msg $msg")
            }
        })
    }
}
