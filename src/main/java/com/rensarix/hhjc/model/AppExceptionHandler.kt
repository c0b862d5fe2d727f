/*
 * A crash handler. It gathers the app version and every readable Build field into a map, then
 * writes them with the exception's stack traces to a timestamped file in the app's external files
 * directory. It then hands the crash to whichever default handler was set when this object was
 * constructed, so that handler still ends the process.
 */
package com.rensarix.hhjc.model

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AppExceptionHandler(private val application: Application) : Thread.UncaughtExceptionHandler {

    /**
     * Never cleared, so entries from an earlier call stay, and a repeated key is overwritten.
     */
    private val infos = HashMap<String, String>()

    // 用来格式化日期,作为日志文件名的一部分
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * 错误日志存储文件夹名称
     */
    private val crashDirName = "hhjcCrashLog"

    /**
     * 安装前的默认处理器, 写完日志后交给它结束进程
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // 收集设备参数信息
        collectDeviceInfo(application)
        // 保存日志文件
        saveCrashInfo2File(throwable)
        // 交给系统默认处理器
        defaultHandler?.uncaughtException(thread, throwable)
    }

    /**
     * 收集设备参数信息
     */
    private fun collectDeviceInfo(ctx: Context) {
        try {
            val pm = ctx.packageManager
            val pi = pm.getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // A missing versionName is stored as the literal text "null".
                infos["versionName"] = if (pi.versionName == null) "null" else pi.versionName
                infos["versionCode"] = pi.versionCode.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            hhjcLog("AppExceptionHandler an error occured when collect package info")
        }
        // Uses reflection over all fields declared on Build, read statically with get(null). Each
        // field has its own try, so one unreadable field only skips that entry.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field.get(null)?.toString() ?: ""
            } catch (e: Exception) {
                hhjcLog("AppExceptionHandler an error occured when collect crash info")
            }
        }
    }

    /**
     * 保存错误信息到文件中
     */
    private fun saveCrashInfo2File(ex: Throwable) {
        val sb = StringBuffer()
        for (entry in infos.entries) {
            sb.append("${entry.key}=${entry.value}\n")
        }

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        sb.append(writer.toString())
        try {
            // The name has one-second resolution. Two crashes in the same second share a file, and
            // FileOutputStream truncates it, so the later one wins.
            val timestamp = formatter.format(Date())
            val fileName = "/crash-$timestamp.log"
            // If no external directory is available, path becomes "", and the file path starts at
            // "/crash-".
            val path = application.getExternalFilesDir(crashDirName)?.absolutePath ?: ""
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            FileOutputStream("$path$fileName").use { fos ->
                fos.write(sb.toString().toByteArray())
            }
        } catch (e: Exception) {
            // Write failures are only logged, so uncaughtException still reaches the default
            // handler.
            hhjcLog("AppExceptionHandler an error occured while writing file...")
        }
    }

}
