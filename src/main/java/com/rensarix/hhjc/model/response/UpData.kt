package com.rensarix.hhjc.model.response

/**
 * 上传文件后返回的地址
 */
data class UpData(val url: String)
