/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. Sizes are summed recursively over all files, then turned
 * into a two-decimal string with a binary unit.
 */
package com.rensarix.hhjc.model.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object DataCleanUtil {

    /**
     * 内部与外部缓存目录的总大小, 已格式化
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除内部与外部缓存目录
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Children are deleted depth-first before the directory itself, because a non-empty directory
     * cannot be deleted; the first child that fails stops the walk and returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            dir.list()?.forEach { child ->
                if (!deleteDir(File(dir, child))) return false
            }
        }
        return dir?.delete() ?: false
    }

    /**
     * A null path, a plain file or an unreadable directory has no listFiles result and counts as
     * 0.
     */
    private fun getFolderSize(file: File?): Long {
        var size = 0L
        file?.listFiles()?.forEach {
            size += if (it.isDirectory) getFolderSize(it) else it.length()
        }
        return size
    }

    /**
     * 格式化单位: B 以下为 0K, 之后 KB, MB, GB, TB 保留两位小数
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = kiloByte
        var index = 0
        // Example: 3,145,728 bytes is 3072 KB, divided once to 3.00MB; the index stops at TB, so
        // larger sizes stay in TB.
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[index]
    }
}
