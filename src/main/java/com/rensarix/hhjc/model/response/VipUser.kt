/*
 * Carries the user's hbi and vip_type values as plain integers.
 */
package com.rensarix.hhjc.model.response

data class VipUser(
    val hbi: Int,
    val vip_type: Int
)
