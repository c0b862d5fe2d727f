/*
 * A list row that pairs a view type with an id and a payload. The negative constants name the view
 * types.
 */
package com.rensarix.hhjc.model

/**
 * Adapter条目
 */
data class AdapterItem(
    val viewType: Int,
    val itemId: Int,
    val data: Any?
) {
    val id: Int get() = itemId
    companion object {
        const val VIEW_TYPE_TITLE = -1
        const val VIEW_TYPE_HEADER = -2
        const val VIEW_TYPE_DATA = -3
        const val VIEW_TYPE_NO_DATA = -4
        const val VIEW_TYPE_AD = -5     // 插播广告
    }
}
