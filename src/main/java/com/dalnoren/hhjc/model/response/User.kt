/*
 * Holds one user record as a data class; only open_id, head and nickname are var, so only those
 * can change after construction.
 */
package com.dalnoren.hhjc.model.response

data class User(
    var open_id: String,
    val alipay_userid: String,
    val code: String,
    val diamond: Int,
    val diamond_money: Int,
    val ercode: String,
    var head: String,
    val id: Int,
    val is_signin_noticle: Int,
    var nickname: String,
    val pid: Int,
    val ratio_title: String,
    val tili: Int,
    val user_id: Int,
    val vip_end: String,
    val vip_type: Int,
)
