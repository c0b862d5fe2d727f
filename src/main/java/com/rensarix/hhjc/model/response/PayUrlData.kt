/*
 * Holds a payment reply: is_pay flag, pay_mode, pay_url and sn, all non-null.
 */
package com.rensarix.hhjc.model.response

data class PayUrlData(
    val is_pay: Int,
    val pay_mode: String,
    val pay_url: String,
    val sn: String
)
