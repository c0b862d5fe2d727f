/*
 * Rewrites every POST request that has a form body. It puts the shared parameters first, then the
 * request's own fields, and then appends a sign computed over all of them. Any other request
 * passes through unchanged.
 */
package com.rensarix.hhjc.model

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addParam(chain.request()))
    }

    private fun addParam(request: Request): Request {
        val commonParams = getCommonParams
        // A null or empty device number or channel is left out, so it is neither sent nor signed.
        if (deviceNo != null && deviceNo != "") {
            commonParams["device_no"] = deviceNo as String
        }
        if (channel != null && channel != "") {
            commonParams["channel"] = channel as String
        }
        // The token is added only while login data with a token exists.
        loginData?.token?.let { commonParams["token"] = it }
        val builder = request.newBuilder()
        when (request.method) {
            "POST" -> {
                val requestBody: RequestBody? = request.body
                when (requestBody) {
                    is FormBody -> {
                        val newBody = FormBody.Builder()
                        commonParams.entries.forEach {
                            newBody.add(it.key, it.value)
                        }
                        for (position in 0 until requestBody.size) {
                            val k = requestBody.name(position)
                            val v = requestBody.value(position)
                            // If a request field has the same name as a common parameter, the sign
                            // map keeps the request's value, but the body carries both entries.
                            commonParams[k] = v
                            newBody.add(k, v)
                        }
                        // The sign is added last and is computed from the merged map, so it is
                        // never part of its own input.
                        newBody.add("sign", createSign(commonParams, "YOUR_SIGN_KEY"))
                        builder.post(newBody.build())
                    }
                }
            }
        }
        // Non-POST requests and POSTs with other body types are rebuilt with no changes.
        return builder.build()
    }
}
