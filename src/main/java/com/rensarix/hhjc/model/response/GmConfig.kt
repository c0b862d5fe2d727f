/*
 * Same five string fields as GdtConfig, declared as a separate type.
 */
package com.rensarix.hhjc.model.response

data class GmConfig(val appid: String, val banner_home_top: String, val feed: String, val splash: String, val video: String)
