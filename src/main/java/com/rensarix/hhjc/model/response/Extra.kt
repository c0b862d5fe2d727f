/*
 * Four string fields; backticks let the digits 1 to 4 serve as property names.
 */
package com.rensarix.hhjc.model.response

data class Extra(val `1`: String, val `2`: String, val `3`: String, val `4`: String)
