/*
 * Response whose data may be null; code and msg come from BaseRps.
 */
package com.rensarix.hhjc.model.response

data class BannerTabRps(
    val data: BannerMenuData?
): BaseRps()
