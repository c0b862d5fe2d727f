/*
 * Response extending BaseRps that wraps FollowData; the companion holds the two follow list type
 * codes.
 */
package com.rensarix.hhjc.model.response

data class FollowVideoRps(val data: FollowData) : BaseRps() {
    companion object {

        /**
         * 追剧类型, 0 收藏, 1 历史
         */
        const val COLLECT = 0
        const val HISTORY = 1
    }
}
