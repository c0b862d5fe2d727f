/*
 * Response built on BaseRps whose VipData payload may be null.
 */
package com.rensarix.hhjc.model.response

data class VipConfigRps(
    val data: VipData?
): BaseRps()
