/*
 * Gives every item the same inset on all four sides, so adjacent items are twice vertical apart
 * and the list edges get one inset.
 */
package com.rensarix.hhjc.view.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表间距: 左右 [horizontal]，上下 [vertical]
 */
class LinearItemDecoration(
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
