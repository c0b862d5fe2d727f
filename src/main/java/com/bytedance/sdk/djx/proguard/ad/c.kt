/*
 * Reports SDK start-up and short-drama unlock events. Each public method starts a chain with
 * com.bytedance.sdk.djx.proguard.ad.a.a and an event name, adds key-value pairs through chained
 * a(key, value) calls, and ends with a no-argument a(). The private helpers turn init result
 * messages into numeric codes and unlock enums into the short strings sent as values. The
 * companion extension turns an enter-from value into a scene string. Flags go out as 1/0 numbers
 * in some fields and as "1"/"0" strings in others, so each key keeps the form it already has.
 */
package com.bytedance.sdk.djx.proguard.ad

import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.utils.InnerManager
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.Utils
import com.bytedance.sdk.djx.utils.VerifierSp

class c {
    private var b: Map<String, Any>? = null

    /**
     * Reads the token flag from com.bytedance.sdk.djx.proguard.bh.c.a().h() at call time and sends
     * 1 or 0. The log line below reads it again rather than reusing that value.
     */
    fun a() {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, "sdk_init_begin", b)
            .a("package_name", b())
            .a("is_request_token", if (com.bytedance.sdk.djx.proguard.bh.c.a().h()) 1 else 0)
            .a("is_plugin", if (Utils.IS_P) 1 else 0)
            .a("verifier_disabled", if (VerifierSp.isVerifierDisabled()) "1" else "0")
            .a()
        LG.i("DJXSdkTLog", "Init is beginning, is_request_token = ${com.bytedance.sdk.djx.proguard.bh.c.a().h()}")
    }

    /**
     * Unlike the begin event, isActivate and isRequestToken are sent exactly as the caller passes
     * them. error_code comes from the message: "sdk启动成功" gives 0, and any text not listed gives
     * -1.
     */
    fun a(success: Boolean, message: String, duration: Long, isActivate: Int, isRequestToken: Int) {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, "sdk_init_end", null)
            .a("success", if (success) "1" else "0")
            .a("duration", duration)
            .a("error_code", a(message))
            .a("error_msg", message)
            .a("package_name", b())
            .a("is_activate", isActivate)
            .a("is_request_token", isRequestToken)
            .a("is_plugin", if (Utils.IS_P) 1 else 0)
            .a("verifier_disabled", if (VerifierSp.isVerifierDisabled()) "1" else "0")
            .a()
    }

    /**
     * from_scene is added only when viewShowFrom is non-null, and the four drama fields only when
     * dramaInfo is non-null. The numeric drama values are sent as strings.
     */
    fun a(pageScene: String, eventName: String, dramaInfo: com.bytedance.sdk.djx.model.c?, viewShowFrom: String?) {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, eventName, b).run {
            a("page_scene", pageScene)
            viewShowFrom?.let { a("from_scene", it) }
            dramaInfo?.let {
                a("skit_id", it.id.toString())
                a("class", it.type)
                a("total", it.total.toString())
                a("unlock_index", it.unlockIndex.toString())
            }
            a()
        }
    }

    /**
     * Inside run the receiver is the chain object, so this@c is needed to reach this class's
     * converters rather than an a overload on the receiver. ad_type is left out when adUnlockMode
     * is null.
     */
    fun a(skitId: Long, unlockMethod: DJXDramaUnlockMethod, adUnlockMode: DJXDramaUnlockAdMode?) {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, "t_unlock_begin", b).run {
            a("skit_id", "$skitId")
            a("unlock_method", this@c.a(unlockMethod))
            if (adUnlockMode != null) {
                a("ad_type", this@c.a(adUnlockMode))
            }
            a()
        }
    }

    /**
     * success is sent as the number 1 or 0 here, but sdk_init_end sends it as the string "1" or
     * "0". count and minutes are added only when their arguments are non-null.
     */
    fun a(
        success: Boolean,
        skitId: Long,
        duration: Long,
        unlockMethod: DJXDramaUnlockMethod,
        adUnlockMode: DJXDramaUnlockAdMode?,
        episodeIndex: Int?,
        rewardDuration: Long?,
    ) {
        com.bytedance.sdk.djx.proguard.ad.a.a(null, "t_unlock_end", b).run {
            a("success", if (success) 1 else 0)
            a("skit_id", "$skitId")
            a("duration", "$duration")
            a("unlock_method", this@c.a(unlockMethod))
            if (adUnlockMode != null) {
                a("ad_type", this@c.a(adUnlockMode))
            }
            if (episodeIndex != null) {
                a("count", "$episodeIndex")
            }
            if (rewardDuration != null) {
                a("minutes", "$rewardDuration")
            }
            a()
        }
    }

    /**
     * Returns an empty string when InnerManager has no context yet, so package_name is still
     * present in the event.
     */
    private fun b(): String {
        val context = InnerManager.getContext() ?: return ""
        return context.applicationContext.packageName
    }

    // Maps an init result message to its reported error code
    private fun a(message: String): Int {
        // Matching is on the whole string, so a message with any extra text, such as a version
        // appended after "推荐版本为", maps to -1.
        return when (message) {
            "sdk启动成功" -> 0                 // 成功
            "sdk未初始化，请先初始化sdk之后再启动sdk" -> 1
            "广告sdk未初始化成功，请在广告sdk初始化成功后再初始化内容sdk" -> 2
            "广告sdk版本不符合要求，推荐版本为" -> 3
            "sdk配置文件解析失败" -> 4
            "资源校验失败，请先将keep_res.txt中的资源全部加入白名单中" -> 5
            "类加载失败" -> 6
            "获取token失败，请检查网络，并提供抓包信息给技术支持" -> 7
            "获取token失败2，请检查网络，并提供抓包信息给技术支持" -> 8
            else -> -1
        }
    }

    private fun a(method: DJXDramaUnlockMethod): String {
        // An exhaustive when over the enum, so adding a constant stops compilation until it gets a
        // mapping here.
        return when (method) {
            DJXDramaUnlockMethod.METHOD_AD -> "ad"
            DJXDramaUnlockMethod.METHOD_PAY_SKIT -> "pay_skit"
            DJXDramaUnlockMethod.METHOD_PAY_MEMBER -> "pay_member"
        }
    }

    private fun a(mode: DJXDramaUnlockAdMode): String {
        return when (mode) {
            DJXDramaUnlockAdMode.MODE_COMMON -> "sdk"
            DJXDramaUnlockAdMode.MODE_SPECIFIC -> "custom"
        }
    }

    companion object a {
        /**
         * Both null and DEFAULT give null, so callers can leave out the scene. The two home
         * entries both collapse to "home_page".
         */
        fun DJXWidgetDramaDetailParams.DJXDramaEnterFrom?.a(): String? {
            return when (this) {
                null -> null
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT -> null
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME -> "home_page"
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HOME_RECENTLY_WATCHED -> "home_page"
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_HISTORY -> "history_page"
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DRAMA_CARD -> "skit_card"
                DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED -> "draw_page"
            }
        }
    }
}
