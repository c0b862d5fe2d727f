/*
 * Clickable span base that draws its text without underline; subclasses supply the click action.
 */
package com.rensarix.hhjc.view.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * 功能描述：取消字符下划线
 */
abstract class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 设置无下划线
    }
}
