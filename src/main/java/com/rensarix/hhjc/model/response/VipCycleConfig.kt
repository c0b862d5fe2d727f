/*
 * One VIP cycle option, where price is a Double but market_price stays a String.
 */
package com.rensarix.hhjc.model.response

data class VipCycleConfig(
    val config_id: Int,
    val desc: String,
    val give_number: Int,
    val market_price: String,
    val name: String,
    val number: Int,
    val price: Double
)
