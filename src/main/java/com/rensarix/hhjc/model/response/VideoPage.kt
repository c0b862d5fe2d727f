/*
 * Paging counters limit, page and total, all non-null integers.
 */
package com.rensarix.hhjc.model.response

data class VideoPage(val limit: Int, val page: Int, val total: Int)
