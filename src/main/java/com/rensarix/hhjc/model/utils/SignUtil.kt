/*
 * Generates random alphanumeric strings; nonce returns 16 characters drawn from seed using
 * java.util.Random.
 */
package com.rensarix.hhjc.model.utils

import java.util.Random

object SignUtil {
    const val appSecureKey = "YOUR_APP_SECURE_KEY"
    fun nonce(): String = random(16)
    fun random(length: Int): String {
        val seed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until length) {
            // nextInt(62) yields 0 to 61, so every index into seed is valid.
            val number = random.nextInt(seed.length)
            sb.append(seed[number])
        }
        return sb.toString()
    }
}
