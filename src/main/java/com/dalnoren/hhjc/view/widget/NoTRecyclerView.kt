package com.dalnoren.hhjc.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView whose own touch handling is turned off, so it only displays items.
 */
class NoTRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr : Int = 0
): RecyclerView(context, attributeSet, defStyleAttr) {

    // Consumes no touch events, so the list does not react to touches itself.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false
    }
}
