package com.rensarix.hhjc.model

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.response.LoginData
import java.lang.ref.SoftReference

/**
 * 全局状态
 */
// 当前登录信息, 未登录为 null
var loginData: LoginData? = null

/**
 * Without JvmName this would have the same JVM signature as the setter of the loginData property.
 */
@JvmName("updateLoginData")
fun setLoginData(data: LoginData?) {
    loginData = data
}

// app 配置, GetConfigResultHandler 写入
var configRps: ConfigsRps? = null

// 设备号 (oaid 或本地生成)
var deviceNo: String? = null

// 渠道号
var channel: String? = null

// 缓存大小, 空字符串表示还没有计算
var cacheSize: String = ""

// 关于我们页连点解锁手机号登录
var showPhoneLogin: Boolean = false

// 最上层的 Activity
var topActivitySf: SoftReference<Activity>? = null

fun hhjcLog(msg: String) {
    Log.d("hhjc", msg)
}

/**
 * 配置已加载且没有关闭广告 (isOpenAd 不为 0) 时显示广告
 */
fun isShowAd(): Boolean = configRps != null && configRps?.data?.isOpenAd != 0

/**
 * 读取清单中 application 的 meta-data, 没有时返回 null
 */
fun getMetaData(context: Context, key: String): String? {
    val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    // metaData is null when the manifest declares no meta-data, hence the safe calls. toString
    // also turns numeric values into text.
    return info.metaData?.get(key)?.toString()
}
