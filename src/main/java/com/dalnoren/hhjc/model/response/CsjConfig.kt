/*
 * Holds an appid and four string ids named for banner, feed, splash and video placements.
 */
package com.dalnoren.hhjc.model.response

data class CsjConfig(
    val appid: String,
    val banner_home_top: String,
    val feed: String,
    val splash: String,
    val video: String
)
