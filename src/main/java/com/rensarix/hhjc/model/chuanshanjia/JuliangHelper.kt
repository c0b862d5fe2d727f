/*
 * Reads the install channel packed into the APK and starts the analytics SDK under that channel,
 * so call getChannel first and pass its result to initJuliang.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.hume.readapk.HumeSDK
import com.rensarix.hhjc.model.hhjcLog

class JuliangHelper {
    fun getChannel(context: Context):String{
        val channel = HumeSDK.getChannel(context);
        val extra: String? = HumeSDK.getExtra(context)
        val version: String? = HumeSDK.getVersion()
        // Extra and version are only logged; only the channel is returned.
        hhjcLog("HumeSDK channel $channel extra $extra version $version");
        return channel;
    }

    fun initJuliang(context: Context,channel:String){
        val config = InitConfig("YOUR_APP_ID", channel)
        config.setUriConfig(0)
        // IMEI collection stays off.
        config.setImeiEnable(false)
        config.setAutoTrackEnabled(true) //开启全埋点
        config.setLogEnable(false)
        config.setEnablePlay(true)
        // A global AppLog setting, applied before init.
        AppLog.setEncryptAndCompress(true)
        AppLog.init(context, config)
    }
}
