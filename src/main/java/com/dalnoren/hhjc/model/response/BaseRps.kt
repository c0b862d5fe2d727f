/*
 * Base for response wrappers, giving each a mutable code and msg.
 */
package com.dalnoren.hhjc.model.response

open class BaseRps(var code: Int = 0, var msg: String = "网络异常") {
    companion object {
        /**
         * A fresh instance has code 0, so it does not equal SUCCESS until code is set.
         */
        const val SUCCESS = 1
    }

}
