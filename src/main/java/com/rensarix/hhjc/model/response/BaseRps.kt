/*
 * Base response fields with defaults; the default code 0 matches neither constant.
 */
package com.rensarix.hhjc.model.response

open class BaseRps(
    var code: Int = 0,
    var msg: String = "网络异常"
) {
    companion object {
        const val SUCCESS = 1
        const val NOT_LOGIN = 1001
    }
}
