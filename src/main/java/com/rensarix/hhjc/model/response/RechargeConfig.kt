/*
 * Describes one recharge option; prices stay strings while give_money is a Double.
 */
package com.rensarix.hhjc.model.response

data class RechargeConfig(
    val config_id: Int,
    val desc: String,
    val give_money: Double,
    val give_number: Int,
    val market_price: String,
    val name: String,
    val number: Int,
    val price: String,
    val tag: String
)
