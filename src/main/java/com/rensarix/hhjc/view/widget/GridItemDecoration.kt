/*
 * Splits the column gap so every cell gives up the same width: column c gets left c·h/span and
 * right h − (c+1)·h/span. With span 3 and h 30, the columns get 0/20, 10/10 and 20/0. Each row
 * after the first gets a top of vertical.
 */
package com.rensarix.hhjc.view.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距: 列间 [horizontal]，行间 [vertical]，两侧不留边
 */
class GridItemDecoration(
    private val span: Int,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % span
        outRect.left = column * horizontal / span
        outRect.right = horizontal - (column + 1) * horizontal / span
        if (position >= span) outRect.top = vertical
    }
}
