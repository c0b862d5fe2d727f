/*
 * Adds a nullable PayUrlData payload to the fields inherited from BaseRps.
 */
package com.rensarix.hhjc.model.response

data class VipPayUrlRps(
    val data: PayUrlData?
) : BaseRps()
