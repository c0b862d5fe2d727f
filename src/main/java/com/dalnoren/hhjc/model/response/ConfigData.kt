/*
 * Carries one set of configuration values: link and agreement URLs, app name, logo and contact
 * text, Ad and Extra objects, integer switches, and an untyped module_switch list.
 */
package com.dalnoren.hhjc.model.response

import com.rensarix.hhjc.model.response.Ad

/**
 * Every property is a non-null val with no default, so calling the constructor directly needs all
 * of them supplied.
 */
data class ConfigData(
    val isOpenVideo: Int,
    val aboutus_link: String,
    val ad: Ad,
    val android_down_url: String,
    val app_brief: String,
    val app_email: String,
    val app_inivit_bg: String,
    val app_logo: String,
    val app_mp_ercode: String,
    val app_name: String,
    val app_tel: String,
    val coupon_link: String,
    val extra: Extra,
    val isVipAD: Int,
    val module_switch: List<Any>,
    val privacy_agreement_url: String,
    val new_privacy_agreement_url: String,
    val problem_link: String,
    val quanyi_link: String,
    val share_link: String,
    val user_agreement_url: String,
    val new_user_agreement_url: String,
    val cancellation_agreement_url: String
)
