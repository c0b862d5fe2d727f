/*
 * Builds a device identifier by trying three sources in order and returning the first one that
 * isLegalId accepts. The first source is the MAC address of the interface that owns the first
 * non-loopback IP. The second is the Android ID, and the third is a random UUID. The MAC path runs
 * getLocalIpAddress, then resolves the interface with InetAddress and NetworkInterface, then
 * hex-encodes its hardware bytes with byte2hex. Any exception on that path is printed and gives an
 * empty string, which isLegalId rejects, so the chain falls through to the next source.
 */
package com.rensarix.hhjc.model.utils

import android.content.Context
import android.provider.Settings
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.UUID

/**
 * 获取唯一id
 */
fun getDeviceNo(ctx: Context?): String {
    var id: String? = getLocalMacAddressFromIp()
    if (isLegalId(id)) {
        // isLegalId already excludes null, but the compiler cannot infer that, so the elvis only
        // satisfies typing.
        return id ?: ""
    }

    id = getAndroidId(ctx)
    if (isLegalId(id)) return id ?: ""

    id = getUUID()
    // The dashed UUID format matches no rejected value, so this branch returns, with a value that
    // differs on every call.
    if (isLegalId(id)) return id

    return ""
}

/**
 * 得到全局唯一UUID
 */
private fun getUUID(): String {
    return UUID.randomUUID().toString()
}

/**
 * android_id
 */
private fun getAndroidId(ctx: Context?): String? {
    return Settings.Secure.getString(ctx?.contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Rejects null, the text "null" in any case, empty strings, and a fixed list of placeholder
 * values (the MAC ones also in byte2hex's colonless form).
 */
private fun isLegalId(id: String?) =
    id != null && !"null".equals(id, ignoreCase = true) && "" != id && "02:00:00:00:00:00" != id && "00:00:00:00:00:00" != id && "020000000000" != id && "000000000000" != id && "000000000000000" != id && "9774d56d682e549c" != id && "zeros" != id && "asterisks" != id

fun getLocalMacAddressFromIp(): String {
    var macAddress = ""
    try {
        val localIpAddress = getLocalIpAddress()
        val inetAddress = InetAddress.getByName(localIpAddress)
        val netInterface = NetworkInterface.getByInetAddress(inetAddress)
        // A null interface or null hardware address throws here or in byte2hex, and the catch
        // turns it into "".
        val buf = netInterface.hardwareAddress
        macAddress = byte2hex(buf)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return macAddress
}

fun byte2hex(b: ByteArray): String {
    var hs = StringBuffer(b.size)
    var stmp = ""
    for (i in b.indices) {
        // Masking with 255 makes bytes non-negative, and single digits get a leading zero: 0x0A
        // gives "0a", -1 gives "ff".
        stmp = Integer.toHexString(b[i].toInt() and 255)
        hs = if (stmp.length == 1) hs.append("0").append(stmp) else hs.append(stmp)
    }
    return hs.toString()
}

fun getLocalIpAddress(): String? {
    try {
        //列举
        val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
        while (en.hasMoreElements()) {
            //是否还有元素
            val nif: NetworkInterface = en.nextElement() //得到下一个元素
            val inet = nif.inetAddresses //得到一个ip地址的列举
            while (inet.hasMoreElements()) {
                val ip = inet.nextElement()
                //判断是否是回环地址
                if (!ip.isLoopbackAddress) {
                    // Takes the first non-loopback address in enumeration order, whether IPv4 or
                    // IPv6.
                    return ip.hostAddress
                }
            }
        }
    } catch (e: SocketException) {
        e.printStackTrace()
    }
    return null
}
