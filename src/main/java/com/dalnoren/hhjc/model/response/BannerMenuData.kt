/*
 * Holds one response payload: a VideoBanner list, an integer hbi and a Menu list.
 */
package com.dalnoren.hhjc.model.response

import com.rensarix.hhjc.model.response.Menu
import com.rensarix.hhjc.model.response.VideoBanner

data class BannerMenuData(
    val banner: List<VideoBanner>,
    val hbi: Int,
    val menu: List<Menu>,
)
