/*
 * Response extending BaseRps whose data holds one non-null signString.
 */
package com.rensarix.hhjc.model.response

data class DjxSignRps(val data: Data) : BaseRps() {
    data class Data(val signString: String)
}
