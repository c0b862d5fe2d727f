/*
 * Holds five strings: appid plus banner_home_top, feed, splash and video values.
 */
package com.rensarix.hhjc.model.response

data class GdtConfig(val appid: String, val banner_home_top: String, val feed: String, val splash: String, val video: String)
