/*
 * Response wrapper extending BaseRps whose nullable data may carry no user.
 */
package com.dalnoren.hhjc.model.response

data class UserInfoRps(
    val `data`: User?
) : BaseRps()
