/*
 * Base for clickable text spans drawn without an underline; subclasses supply onClick.
 */
package com.rensarix.hhjc.view

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class NoLineClickSpan : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
