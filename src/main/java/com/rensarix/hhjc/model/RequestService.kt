/*
 * Declares the Retrofit endpoints of the backend, all sent as POST. Most calls are suspend
 * functions that send a form-encoded field map and return a typed response object. Because the
 * bodies are form-encoded, SignInterceptor adds the device number, channel, token and a computed
 * sign to each of these requests, so callers pass only the fields specific to the endpoint. Query
 * values written into a path, such as dev=1 or app=hhjc, travel in the URL and are not part of the
 * signed form fields.
 */
package com.rensarix.hhjc.model

import com.rensarix.hhjc.model.response.BannerTabRps
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.response.DjxSignRps
import com.rensarix.hhjc.model.response.LoginRps
import com.rensarix.hhjc.model.response.RechargeHbRps
import com.rensarix.hhjc.model.response.UserInfoRps
import com.rensarix.hhjc.model.response.VideoDetailRps
import com.rensarix.hhjc.model.response.VideoListRps
import com.rensarix.hhjc.model.response.VipConfigRps
import com.rensarix.hhjc.model.response.VipPayUrlRps
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 接口配置
 */
interface RequestService {
    /**
     * Upload is the one multipart call, and it returns a Call<ResponseBody> instead of suspending.
     * SignInterceptor only rewrites FormBody requests, so it passes this body through unchanged.
     * The caller must therefore build the device_no, channel, client, datetime and sign parts
     * itself, with the file as the unnamed part.
     */
    @Multipart
    @POST("Common/uploadFile")
    fun upload(
        @Part("device_no") deviceNo: RequestBody,
        @Part("channel") channel: RequestBody,
        @Part("client") client: RequestBody,
        @Part("datetime") datetime: RequestBody,
        @Part("sign") sign: RequestBody,
        @Part upfile: MultipartBody.Part
    ): Call<ResponseBody>

    //获取app的配置
    @FormUrlEncoded
    @POST("Common/configs/app/hhjc")
    suspend fun configApp(@FieldMap body: Map<String, String>): ConfigsRps

    //获取登录签名
    @FormUrlEncoded
    @POST("Logreg/csjSign")
    suspend fun djxLoginSign(@FieldMap body: Map<String, String>): DjxSignRps

    //第三方登录
    @FormUrlEncoded
    @POST("Logreg/otherLogin")
    suspend fun otherLogin(@FieldMap body: Map<String, String>): LoginRps

    //登录
    @FormUrlEncoded
    @POST("Logreg/login?dev=1")
    suspend fun login(@FieldMap body: Map<String, String>): LoginRps

    //更新用户信息
    @FormUrlEncoded
    @POST("User/modify?dev=1")
    suspend fun updateUser(@FieldMap body: Map<String, String>): BaseRps

    //绑定pid
    @FormUrlEncoded
    @POST("User/bindPid?dev=1")
    suspend fun bindPid(@FieldMap body: Map<String, String>): BaseRps

    //提交新的反馈意见
    @FormUrlEncoded
    @POST("User/suggestion")
    suspend fun suggestion(@FieldMap body: Map<String, String>): BaseRps

    //获取用户信息
    @FormUrlEncoded
    @POST("User/info?dev=1")
    suspend fun userInfo(@FieldMap body: Map<String, String>): UserInfoRps

    //视频列表
    @FormUrlEncoded
    @POST("Video/lists")
    suspend fun videoList(@FieldMap body: Map<String, String>): VideoListRps

    //滑动视频列表
    @FormUrlEncoded
    @POST("Video/slideLists")
    suspend fun videoSlideList(@FieldMap body: Map<String, String>): VideoListRps

    //视频播放统计
    @FormUrlEncoded
    @POST("Video/play")
    suspend fun videoPlay(@FieldMap body: Map<String, String>): BaseRps

    //视频收藏
    @FormUrlEncoded
    @POST("Video/collect")
    suspend fun videoCollect(@FieldMap body: Map<String, String>): BaseRps

    //注销账号
    @FormUrlEncoded
    @POST("user/accountDelete")
    suspend fun logOff(@FieldMap body: Map<String, String>): BaseRps

    //收藏列表
    @FormUrlEncoded
    @POST("Video/collectLists")
    suspend fun videoCollectList(@FieldMap body: Map<String, String>): VideoListRps

    //历史记录列表
    @FormUrlEncoded
    @POST("Video/historyLists")
    suspend fun videoHistoryList(@FieldMap body: Map<String, String>): VideoListRps

    //视频详情
    @FormUrlEncoded
    @POST("Video/details")
    suspend fun videoDetail(@FieldMap body: Map<String, String>): VideoDetailRps

    //视频解锁
    @FormUrlEncoded
    @POST("Video/unlock")
    suspend fun videoUnlock(@FieldMap body: Map<String, String>): BaseRps

    //VIP配置
    @FormUrlEncoded
    @POST("Video/rechargeConfigVip/app/hhjc")
    suspend fun vipConfig(@FieldMap body: Map<String, String>): VipConfigRps

    //获取支付链接
    @FormUrlEncoded
    @POST("Video/rechargeOrderHw?app=hhjc")
    suspend fun vipPayUrl(@FieldMap body: Map<String, String>): VipPayUrlRps

    //主页banner
    @FormUrlEncoded
    @POST("Video/index")
    suspend fun bannerMenu(@FieldMap body: Map<String, String>): BannerTabRps

    //充值红包上传
    @FormUrlEncoded
    @POST("UserTask/watchvideoHbi")
    suspend fun rechargeHb(@FieldMap body: Map<String, String>): RechargeHbRps
}
