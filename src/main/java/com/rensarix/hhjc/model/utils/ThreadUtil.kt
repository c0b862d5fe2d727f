package com.rensarix.hhjc.model.utils

import android.os.Looper

/**
 * 是否在主线程
 */
fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
