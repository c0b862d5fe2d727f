package com.rensarix.hhjc.model.response

/**
 * Login response extending BaseRps; data is nullable, so callers must null-check it.
 */
data class LoginRps(val data: LoginData?) : BaseRps()
