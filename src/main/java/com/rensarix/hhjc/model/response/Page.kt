/*
 * Carries the page, limit and total counts that describe one paged result.
 */
package com.rensarix.hhjc.model.response

data class Page(
    val limit: Int,
    val page: Int,
    val total: Int
)
