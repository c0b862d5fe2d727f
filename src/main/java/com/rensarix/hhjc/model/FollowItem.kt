/*
 * Describes one list row by a view type, an id and an untyped payload that may be null.
 */
package com.rensarix.hhjc.model

data class FollowItem(val viewType: Int, val id: Int, val data: Any?) {
    companion object {
        /**
         * The view types are negative constants that tell the row kinds apart.
         */
        const val VIEW_TYPE_TITLE = -1
        const val VIEW_TYPE_HEADER = -2
        const val VIEW_TYPE_DATA = -3
        const val VIEW_TYPE_NO_DATA = -4
    }

}
