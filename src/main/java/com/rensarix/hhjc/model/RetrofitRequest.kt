/*
 * Holds the shared network setup: one OkHttp client with SignInterceptor and one RequestService,
 * both built lazily on first use. It also holds the common-field and sign helpers that uploadImage
 * uses.
 */
package com.rensarix.hhjc.model

import com.rensarix.hhjc.HhjcApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.MessageDigest

/**
 * 公共参数, 每次读取都是新的 map, 调用方可以往里添加
 */
val getCommonParams: MutableMap<String, String>
    get() = mutableMapOf(
        "client" to "android",
        "datetime" to (System.currentTimeMillis() / 1000).toString()
    )

/**
 * 签名: 参数按名称排序拼成 k1=v1&k2=v2, 末尾接 &key=密钥, 取 MD5 (32 位小写)
 */
fun createSign(params: Map<String, String>, key: String): String {
    // Example: {datetime=100, client=android} with key K gives the text
    // client=android&datetime=100&key=K.
    val text = params.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + key
    val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
    // Each of the 16 digest bytes becomes two hex digits.
    return digest.joinToString("") { "%02x".format(it) }
}

private val httpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(SignInterceptor())
        .build()
}

fun getOkHttpClient(): OkHttpClient = httpClient

/**
 * 接口请求, 服务器地址取清单中的 meta-data base_url
 */
val retrofitRequest: RequestService by lazy {
    // The base URL is read when the service is first used, so HhjcApplication.onCreate must
    // already have set appContext; a missing base_url makes the !! throw.
    Retrofit.Builder()
        .baseUrl(getMetaData(HhjcApplication.appContext, "base_url")!!)
        .client(getOkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RequestService::class.java)
}
