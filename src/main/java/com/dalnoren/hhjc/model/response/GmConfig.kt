/*
 * Has the same five string fields as CsjConfig and GdtConfig.
 */
package com.dalnoren.hhjc.model.response

data class GmConfig(
    val appid: String,
    val banner_home_top: String,
    val feed: String,
    val splash: String,
    val video: String
)
