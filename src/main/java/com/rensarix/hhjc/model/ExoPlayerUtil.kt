/*
 * Keeps one ExoPlayerHelper built on the application context: the first call creates it, and later
 * calls return the same one.
 */
package com.rensarix.hhjc.model

import android.content.Context
import com.rensarix.hhjc.view.ExoPlayerHelper

// 全应用共用一个播放器
private var exoPlayerHelper: ExoPlayerHelper? = null

fun getExoPlayerHelper(context: Context): ExoPlayerHelper =
    exoPlayerHelper ?: ExoPlayerHelper(context.applicationContext).also { exoPlayerHelper = it }

/**
 * Renamed for Java because this extension and getExoPlayerHelper(Context) have the same JVM
 * signature.
 */
@JvmName("exoPlayerHelperOf")
fun Context.getExoPlayerHelper(): ExoPlayerHelper = getExoPlayerHelper(this)
