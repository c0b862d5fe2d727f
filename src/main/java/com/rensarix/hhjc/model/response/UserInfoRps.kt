/*
 * Wraps a nullable User as the data payload of a BaseRps response.
 */
package com.rensarix.hhjc.model.response

data class UserInfoRps(val data: User?): BaseRps()
