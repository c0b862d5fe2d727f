/*
 * Wraps each server call in a suspend method that puts its form fields into a string map, passes
 * the map to the matching retrofitRequest method and returns the parsed response. Callers tell a
 * server reply from a local failure by code -1. On failure, msg holds the exception message or an
 * empty string. uploadImage alone builds a multipart body, adds the common fields and sign itself,
 * and parses the raw text with Gson.
 */
package com.rensarix.hhjc.model

import android.net.Uri
import com.google.gson.Gson
import com.rensarix.hhjc.model.response.BannerTabRps
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.response.LoginRps
import com.rensarix.hhjc.model.response.RechargeHbRps
import com.rensarix.hhjc.model.response.UploadRps
import com.rensarix.hhjc.model.response.UserInfoRps
import com.rensarix.hhjc.model.response.VideoDetailRps
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.model.response.VipPayUrlRps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 网络请求; 每个方法都捕获异常, 失败时返回 code -1、data 为 null 的响应
 */
class HttpHelper {
    /**
     * Created on first use; only uploadImage parses text itself.
     */
    private val gson by lazy {
        Gson()
    }

    //获取app的配置
    suspend fun getConfig(version: String): ConfigsRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["version"] = version
            retrofitRequest.configApp(map)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure result: data is null and code is -1, so callers must check code before
            // reading data.
            ConfigsRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //获取用户信息
    suspend fun userInfo(): UserInfoRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            // The map stays empty; the request carries no fields of its own.
            retrofitRequest.userInfo(map)
        } catch (e: Exception) {
            e.printStackTrace()
            UserInfoRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //VIP配置
    suspend fun vipConfig(): VipConfigRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            retrofitRequest.vipConfig(map)
        } catch (e: Exception) {
            e.printStackTrace()
            VipConfigRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //获取支付链接
    suspend fun vipPayUrl(configId: Int): VipPayUrlRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            // Numbers are turned into strings because every field in the map is a string.
            map["config_id"] = configId.toString()
            retrofitRequest.vipPayUrl(map)
        } catch (e: Exception) {
            e.printStackTrace()
            VipPayUrlRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //主页banner
    suspend fun videoBanner(): BannerTabRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            retrofitRequest.bannerMenu(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BannerTabRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //视频详情
    suspend fun videoDetail(videoId: Int): VideoDetailRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["video_id"] = videoId.toString()
            retrofitRequest.videoDetail(map)
        } catch (e: Exception) {
            e.printStackTrace()
            VideoDetailRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    // 0收藏；其他为播放
    suspend fun collectOrPlay(type: Int, videoId: Int, num: Int): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["video_id"] = videoId.toString()
            map["num"] = num.toString()
            // Any type other than 0 goes to videoPlay, and both calls send the same video_id and
            // num. For example, type 1, video 7, num 3 posts video_id=7 and num=3 to the play
            // call.
            if (type == 0) {
                retrofitRequest.videoCollect(map)
            } else {
                retrofitRequest.videoPlay(map)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // BaseRps takes code and msg directly, unlike the typed responses that are built with
            // null data.
            BaseRps(-1, e.message ?: "")
        }
    }

    //视频解锁
    suspend fun videoUnlock(videoId: Int, num: Int): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["video_id"] = videoId.toString()
            map["num"] = num.toString()
            retrofitRequest.videoUnlock(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseRps(-1, e.message ?: "")
        }
    }

    //充值红包上传
    suspend fun rechargeHb(): RechargeHbRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            retrofitRequest.rechargeHb(map)
        } catch (e: Exception) {
            e.printStackTrace()
            RechargeHbRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //登录
    suspend fun login(phone: String, pwd: String): LoginRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["phone"] = phone
            map["password"] = pwd
            retrofitRequest.login(map)
        } catch (e: Exception) {
            e.printStackTrace()
            LoginRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //第三方登录
    suspend fun wxLogin(openid: String, accessToken: String): LoginRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["openid"] = openid
            map["access_token"] = accessToken
            // Sends openid and access_token to otherLogin and returns the same LoginRps type as
            // login.
            retrofitRequest.otherLogin(map)
        } catch (e: Exception) {
            e.printStackTrace()
            LoginRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }

    //绑定邀请码
    suspend fun bindPid(code: String): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["code"] = code
            retrofitRequest.bindPid(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseRps(-1, e.message ?: "")
        }
    }

    //更新用户信息
    suspend fun updateUser(nickname: String, head: String): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["nickname"] = nickname
            map["head"] = head
            retrofitRequest.updateUser(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseRps(-1, e.message ?: "")
        }
    }

    //提交新的反馈意见
    suspend fun suggestion(title: String, pics: String, content: String): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            map["title"] = title
            // pics is one string; how several pictures are joined is up to the caller.
            map["pics"] = pics
            map["content"] = content
            retrofitRequest.suggestion(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseRps(-1, e.message ?: "")
        }
    }

    //注销账号
    suspend fun logOff(): BaseRps {
        return try {
            val map: MutableMap<String, String> = HashMap()
            retrofitRequest.logOff(map)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseRps(-1, e.message ?: "")
        }
    }

    /**
     * 上传图片: multipart 不经过 SignInterceptor, 所以公共参数和 sign 在这里拼好;
     * 图片通过顶层 Activity 的 contentResolver 读取
     */
    suspend fun uploadImage(uri: Uri): UploadRps {
        return try {
            // The upload call is executed synchronously, so the whole block runs on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                // Reads the whole image into memory through the top activity's contentResolver. If
                // no activity is held or no stream opens, the !! throws and the catch returns code
                // -1.
                val bytes = topActivitySf?.get()!!.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // getCommonParams builds a new map on each read, so adding device_no and channel
                // here changes no shared state.
                val params = getCommonParams
                // A null device number or channel becomes an empty string, so the sign and the
                // text parts always have a value.
                params["device_no"] = deviceNo ?: ""
                params["channel"] = channel ?: ""
                // The sign covers exactly the four text fields that are sent; sorted by name they
                // join as channel, client, datetime, device_no before the key.
                val sign = createSign(params, "YOUR_SIGN_KEY")
                val text = "text/plain".toMediaTypeOrNull()
                // The file part is named upfile and takes the URI's last path segment as its file
                // name, or image.jpg when there is none.
                val upfile = MultipartBody.Part.createFormData(
                    "upfile",
                    uri.lastPathSegment ?: "image.jpg",
                    bytes.toRequestBody("image/*".toMediaTypeOrNull())
                )
                // Parts are passed in the order the upload method declares them. execute() blocks
                // until the reply arrives. body()!! throws when Retrofit gives no body, and the
                // catch turns that into code -1.
                val body = retrofitRequest.upload(
                    params["device_no"]!!.toRequestBody(text),
                    params["channel"]!!.toRequestBody(text),
                    params["client"]!!.toRequestBody(text),
                    params["datetime"]!!.toRequestBody(text),
                    sign.toRequestBody(text),
                    upfile
                ).execute().body()!!.string()
                // The body is parsed here because the call returns raw text.
                gson.fromJson(body, UploadRps::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            UploadRps(null).apply { code = -1; msg = e.message ?: "" }
        }
    }
}
