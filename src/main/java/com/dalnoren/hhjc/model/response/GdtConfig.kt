/*
 * Has the same five string fields as CsjConfig and GmConfig.
 */
package com.dalnoren.hhjc.model.response

data class GdtConfig(
    val appid: String,
    val banner_home_top: String,
    val feed: String,
    val splash: String,
    val video: String
)
