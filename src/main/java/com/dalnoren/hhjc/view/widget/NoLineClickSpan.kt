/*
 * Clickable text span base that draws its text without an underline.
 */
package com.dalnoren.hhjc.view.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
