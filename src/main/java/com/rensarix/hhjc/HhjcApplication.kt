/*
 * Starts app-wide state once per process: it stores the application context that retrofitRequest
 * later reads for base_url, installs AppExceptionHandler for uncaught exceptions, and registers
 * one lifecycle callback. That callback counts started activities to spot a return from
 * background, opening RestartAdActivity when isShowAd() agrees, and keeps the most recently
 * resumed activity in topActivitySf.
 */
package com.rensarix.hhjc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rensarix.hhjc.model.AppExceptionHandler
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.topActivitySf
import com.rensarix.hhjc.view.activity.RestartAdActivity
import java.lang.ref.SoftReference

/**
 * 应用入口: 保存应用的 Context, 供读取清单配置 (如 base_url) 使用; 安装崩溃日志处理,
 * 记录最上层的 Activity, 从后台回到前台且开启广告时显示开屏广告
 */
class HhjcApplication : Application() {

    // 处于 started 状态的 Activity 数, 为 0 时应用在后台
    private var startedCount = 0
    /**
     * Worked case: pressing Home stops the last screen with the count going from 1 to 0 while it
     * is not finishing, so this becomes true; the next start takes the count from 0 to 1 and the
     * ad is shown.
     */
    private var inBackground = false

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler(this))
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // 从后台回到前台 (与 MainActivity 显示开屏广告的条件相同)
                if (startedCount++ == 0 && inBackground && isShowAd()) {
                    activity.startActivity(Intent(activity, RestartAdActivity::class.java))
                }
                inBackground = false
            }

            override fun onActivityResumed(activity: Activity) {
                topActivitySf = SoftReference(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                // 最后一个 Activity 被关闭 (退出应用) 不算进入后台
                if (--startedCount == 0 && !activity.isFinishing) inBackground = true
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        lateinit var appContext: Context
    }
}
