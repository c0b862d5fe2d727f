/*
 * Holds one menu entry's title, picture, jump type and jump parameters.
 */
package com.rensarix.hhjc.model.response

data class Menu(
    val jump_param: JumpParamX,
    val jump_type: String,
    val pic: String,
    val title: String
)
