/*
 * Holds two integer fields, cycle and wechat_status, for one payment type.
 */
package com.rensarix.hhjc.model.response

data class PayType(
    val cycle: Int,
    val wechat_status: Int
)
