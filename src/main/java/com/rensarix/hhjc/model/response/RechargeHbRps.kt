/*
 * Wraps a nullable HbData payload in a response that extends BaseRps.
 */
package com.rensarix.hhjc.model.response

data class RechargeHbRps(
    val data: HbData?,
) : BaseRps()
