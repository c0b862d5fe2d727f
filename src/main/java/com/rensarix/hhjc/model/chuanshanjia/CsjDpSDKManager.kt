/*
 * Configures and starts DPSdk, then runs the caller's callback once the start succeeds. Callers
 * set disableABTest, newUser and aliveSec before init, because initDpSdk reads them while it
 * builds the config. The privacy controller reads isTeenMode each time it is asked, so later
 * changes still reach it. isDPStarted keeps the start result.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.app.Application
import android.content.Context
import android.util.Log

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController

object CsjDpSDKManager {
    const val TAG = "MediaInitHelper"
    /**
     * Written only by the start callback, which sets it to the success flag.
     */
    var isDPStarted = false
    @JvmField
    var isTeenMode = false
    var disableABTest = false
    var newUser = false
    var aliveSec = 0

    /**
     * Exceptions thrown while configuring or initializing are printed, not passed on, so the
     * callback does not run.
     */
    fun init(application: Application, callback:()->Unit) {

        try {
            initDpSdk(application,callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDpSdk(application: Application, callback:()->Unit) {
        // Uses the XL font only when the stored sp_key_xl_font flag is true; a missing flag gives
        // the normal font.
        val dpsdkConfig = DPSdkConfig.Builder()
            .debug(true)
            // 是否开启ab测试 true 关闭 false 开启
            .disableABTest(disableABTest)
            // 是否是新用户 true是 false否
            .newUser(newUser)
            // 保活时间（单位s）
            .aliveSeconds(aliveSec)
            // 精选文章字体类型
            .fontStyle(
                if (application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
                        ?.getBoolean("sp_key_xl_font", false) == true
                ) DPSdkConfig.ArticleDetailListTextStyle.FONT_XL
                else DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL
            )
            // 钱包
            .luckConfig(
                DPSdkConfig.LuckConfig()
                    .application(application)
                    .enableLuck(false)
            )

        val config = dpsdkConfig.build()
        // Phone-state access is always refused.
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun isTeenagerMode(): Boolean {
                return isTeenMode
            }
        })

        // Initialization with the settings file name must come before start.
        DPSdk.init(application, "SDK_Setting_5454573.json", config)

        // The callback runs only on success, and the result is logged either way.
        DPSdk.start { isSuccess, message ->
            isDPStarted = isSuccess
            if (isSuccess) {
                // 启动成功后回调
                callback.invoke()
            }
            Log.e(TAG, "start result=$isSuccess, msg=$message")
            println("DPSdk start result=$isSuccess, msg=$message")
        }
    }
}
