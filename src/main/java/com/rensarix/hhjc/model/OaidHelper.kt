package com.rensarix.hhjc.model

import android.content.Context

/**
 * OAID 获取 (移动安全联盟 SDK 的封装). The SDK and the device's advertising-id service are not
 * here: isArchSupport is true only when the native library loads, and getDeviceIds reports no id,
 * so the caller falls back to its own device id.
 *
 * @param lib 原生库名
 * @param certAsset assets 中的证书文件名
 * @param callback 回调 oaid, 取不到时为 null
 */
class OaidHelper(
    private val lib: String,
    private val certAsset: String,
    private val callback: (String?) -> Unit
) {
    /**
     * 当前设备架构是否支持 (原生库能否加载)
     */
    val isArchSupport: Boolean by lazy {
        // Being lazy, loadLibrary runs at most once. Catching Throwable covers
        // UnsatisfiedLinkError, which is not an Exception.
        try {
            System.loadLibrary(lib)
            true
        } catch (e: Throwable) {
            hhjcLog("OaidHelper $lib not loaded: ${e.message}")
            false
        }
    }

    fun getDeviceIds(context: Context) {
        hhjcLog("OaidHelper no advertising-id service, cert $certAsset")
        // Always null, and delivered on the calling thread before getDeviceIds returns.
        callback(null)
    }
}
