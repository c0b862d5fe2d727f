/*
 * Pairs an integer id with a URL string as one immutable value.
 */
package com.dalnoren.hhjc.model

data class TabMenu(val id: Int, val url: String)
