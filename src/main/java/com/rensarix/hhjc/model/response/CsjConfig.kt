/*
 * Groups an appid with four more string identifiers; all five fields are non-null.
 */
package com.rensarix.hhjc.model.response

data class CsjConfig(
    val appid: String,
    val banner_home_top: String,
    val feed: String,
    val splash: String,
    val video: String
)
