/*
 * Pairs a token with a User; token is fixed at construction, but user is a var.
 */
package com.dalnoren.hhjc.model.response

data class LoginData(
    val token: String,
    var user: User
)
