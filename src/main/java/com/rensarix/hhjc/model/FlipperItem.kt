package com.rensarix.hhjc.model

import androidx.annotation.DrawableRes

/**
 * 充值页滚动的用户评价
 */
data class FlipperItem(
    @DrawableRes val head: Int,
    val nickName: String,
    val comment: String,
    val type: Int
)
