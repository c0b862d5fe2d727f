package com.rensarix.hhjc.model.response

/**
 * 菜单跳转参数, tag 为视频列表的标签
 */
data class JumpParamX(val tag: String)
