/*
 * Groups one VIP response: pay type, recharge options, user state, and cycle and delay configs.
 */
package com.rensarix.hhjc.model.response

data class VipData(
    val pay_type: PayType,
    val recharge_config: List<RechargeConfig>,
    val user: VipUser,
    val vip_cycle_config: VipCycleConfig,
    val vip_delay_config: VipDelayConfig
)
