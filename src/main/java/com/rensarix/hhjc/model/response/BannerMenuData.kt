/*
 * Holds banner and menu lists plus an hbi integer, all non-null.
 */
package com.rensarix.hhjc.model.response

data class BannerMenuData(
    val banner: List<VideoBanner>,
    val hbi: Int,
    val menu: List<Menu>
)
