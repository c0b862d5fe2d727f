/*
 * Holds one VIP delay offer: id, name, description, counts, and prices kept as strings.
 */
package com.rensarix.hhjc.model.response

data class VipDelayConfig(
    val config_id: Int,
    val desc: String,
    val give_number: Int,
    val market_price: String,
    val name: String,
    val number: Int,
    val price: String
)
