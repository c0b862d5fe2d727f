/*
 * Styles phrases inside a text: for each listed phrase it finds the first occurrence and lays a
 * click span and a color span over the same range.
 */
package com.rensarix.hhjc.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.rensarix.hhjc.view.NoLineClickSpan
import com.rensarix.hhjc.view.SpanClickListener

/**
 * 把 text 中 list 里的每段文字设成 color 色并可点击, 点击时回调该段文字
 */
fun spannableString(
    text: String,
    color: Int,
    list: List<String>,
    listener: SpanClickListener
): SpannableString {
    val spannable = SpannableString(text)
    list.forEach { item ->
        val start = text.indexOf(item)
        // Phrases that are not found are skipped. For example, in "Read the Terms and Privacy",
        // Terms spans 9 to 14 and Privacy spans 19 to 26, end exclusive.
        if (start >= 0) {
            val end = start + item.length
            spannable.setSpan(object : NoLineClickSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(item)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}

/**
 * Wraps the lambda in a SpanClickListener so Kotlin callers can pass a block.
 */
fun String.spannableString(color: Int, list: List<String>, onClick: (String) -> Unit): SpannableString =
    spannableString(this, color, list, SpanClickListener { onClick(it) })
