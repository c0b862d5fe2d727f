/*
 * Runs SignInterceptor in a plain OkHttpClient whose last interceptor records the outgoing request
 * and answers 200 with "{}", so no network is used. setUp fills deviceNo, channel and the login
 * token that the form assertions expect, and tearDown clears these top-level values after each
 * test. A form POST must gain the common fields and a final sign field equal to createSign over
 * the rest. A multipart upload must pass through as the same body object.
 */
package com.rensarix.hhjc.model

import com.rensarix.hhjc.model.response.LoginData
import com.rensarix.hhjc.model.response.User
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class SignInterceptorTest {

    /**
     * Overwritten on every call, so it holds the request of the last call only.
     */
    private var sent: Request? = null

    // SignInterceptor, then a last interceptor that keeps the request as it would go out
    private val client = OkHttpClient.Builder()
        .addInterceptor(SignInterceptor())
        .addInterceptor { chain ->
            sent = chain.request()
            // The response is built here without chain.proceed, so the unreachable URL below is
            // never contacted.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("{}".toResponseBody()).build()
        }
        .build()

    @Before
    fun setUp() {
        deviceNo = "dev-1"
        channel = "ch-1"
        setLoginData(LoginData("tok-1", User("", "", "C1", 0, 0, "", "", 1, 0, "u", 0, "", 0, 1, "", 0)))
    }

    @After
    fun tearDown() {
        deviceNo = null
        channel = null
        setLoginData(null)
    }

    @Test
    fun formRequestGetsCommonFieldsAndSign() {
        val body = FormBody.Builder().add("page", "2").add("tag", "hot").build()
        client.newCall(Request.Builder().url("http://127.0.0.1:1/api/Video/lists").post(body).build()).execute()

        val form = sent!!.body as FormBody
        // associate keeps the last value for a repeated name.
        val fields = (0 until form.size).associate { form.name(it) to form.value(it) }
        assertEquals("android", fields["client"])
        assertTrue(fields["datetime"]!!.toLong() > 0)
        assertEquals("dev-1", fields["device_no"])
        assertEquals("ch-1", fields["channel"])
        assertEquals("tok-1", fields["token"])
        assertEquals("2", fields["page"])
        assertEquals("hot", fields["tag"])
        assertEquals("sign", form.name(form.size - 1))
        // The sign is recomputed over every other field, so any added, dropped or changed field
        // makes it differ.
        assertEquals(createSign(fields - "sign", "YOUR_SIGN_KEY"), fields["sign"])
    }

    @Test
    fun multipartRequestGoesOutUnchanged() {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("upfile", "a.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType()))
            .build()
        client.newCall(Request.Builder().url("http://127.0.0.1:1/api/Common/uploadFile").post(body).build()).execute()

        // assertSame checks identity: the multipart body is passed on as the same object, not
        // rebuilt.
        assertSame(body, sent!!.body)
        assertFalse(sent!!.url.toString().contains("sign"))
    }
}
