/*
 * Wraps a nullable UpData payload in a response that extends BaseRps.
 */
package com.rensarix.hhjc.model.response

data class UploadRps(
    val data: UpData?,
) : BaseRps()
