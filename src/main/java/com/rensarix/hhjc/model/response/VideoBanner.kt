/*
 * Carries one banner's picture, title and text, plus a jump type with its JumpParam.
 */
package com.rensarix.hhjc.model.response

data class VideoBanner(
    val content: String,
    val jump_param: JumpParam,
    val jump_type: String,
    val pic: String,
    val title: String
)
