/*
 * Wraps FollowData as data and extends BaseRps, with COLLECT 0 and HISTORY 1 as integer codes.
 */
package com.dalnoren.hhjc.model.response

data class FollowVideoRps(val data: FollowData) : BaseRps() {
    companion object {
        const val COLLECT = 0
        const val HISTORY = 1
    }
}
