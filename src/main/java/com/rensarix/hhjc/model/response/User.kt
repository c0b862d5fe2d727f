package com.rensarix.hhjc.model.response

/**
 * 用户信息返回
 */
data class User(var open_id: String, val alipay_userid: String, val code: String, val diamond: Int, val diamond_money: Int, val ercode: String, var head: String, val id: Int, val is_signin_noticle: Int, var nickname: String, val pid: Int, val ratio_title: String, val tili: Int, val user_id: Int, var vip_end: String, var vip_type: Int)
