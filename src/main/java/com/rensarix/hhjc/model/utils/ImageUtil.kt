/*
 * Two bitmap helpers: a fixed-size scale, and a JPEG re-encode that lowers quality until the bytes
 * fit a kilobyte limit, then decodes those bytes into a new Bitmap.
 */
package com.rensarix.hhjc.model.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

object ImageUtil {

    /**
     * 把图片缩放到 width x height (微信分享缩略图)
     */
    fun WxscaleImg(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    /**
     * 按 JPEG 逐步降低质量压缩, 直到不超过 maxSizeKb, 返回压缩后的图片
     */
    fun inputPicCompress(bitmap: Bitmap, maxSizeKb: Int): Bitmap {
        val output = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        // Quality goes 100, 90, … down to 10 at most; if 10 still exceeds the limit, that last
        // output is returned anyway.
        while (output.size() > maxSizeKb * 1024 && quality > 10) {
            output.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
        }
        val bytes = output.toByteArray()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
