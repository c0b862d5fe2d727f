/*
 * Pairs a numeric tab id with a URL string.
 */
package com.rensarix.hhjc.model

data class TabMenu(val id: Int, val url: String)
