/*
 * Describes one list row by its key, an editable value, an optional drawable icon (0 when unset)
 * and a view type.
 */
package com.rensarix.hhjc.model

import androidx.annotation.DrawableRes

data class RowItemData(
    val key: String,
    var value: String = "",
    @DrawableRes val leftIcon: Int = 0,
    val viewType: Int = 0
) {
    /**
     * viewType takes one of these values, and ROW_TYPE_DEFAULT equals the constructor default of
     * 0.
     */
    companion object {
        const val ROW_TYPE_DEFAULT = 0
        const val ROW_TYPE_TEXT = 1
        const val ROW_TYPE_TEXT_COPY = 2
        const val ROW_TYPE_EDIT = 3
        const val ROW_TYPE_ICON = 4
    }
}
