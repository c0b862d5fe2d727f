/*
 * Holds four strings whose field names are the digits 1 to 4, which Kotlin only allows in
 * backticks.
 */
package com.dalnoren.hhjc.model.response

data class Extra(
    val `1`: String,
    val `2`: String,
    val `3`: String,
    val `4`: String
)
