/*
 * Extends BaseRps with a nullable LoginData, so readers of data must handle null.
 */
package com.dalnoren.hhjc.model.response

data class LoginRps(val data: LoginData?) : BaseRps()
