/*
 * Wraps a single string field, named _result, as a data class.
 */
package com.rensarix.hhjc.model

data class ResultRps(val _result: String)
