package com.rensarix.hhjc.model.response

/**
 * Login result whose token is fixed at creation while user can be reassigned.
 */
data class LoginData(val token: String, var user: User)
