package com.rensarix.hhjc.view

/**
 * 文字点击回调, text 为被点击的那段文字
 */
fun interface SpanClickListener {
    /**
     * A fun interface, so callers can pass a Kotlin lambda.
     */
    fun onClick(text: String)
}
