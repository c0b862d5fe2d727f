package com.rensarix.hhjc

import android.app.Application
import android.content.Context

/**
 * 应用入口: 保存应用的 Context, 供读取清单配置 (如 base_url) 使用
 */
class HhjcApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
