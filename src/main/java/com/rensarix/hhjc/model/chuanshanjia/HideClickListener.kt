/*
 * Click listener that swallows clicks on a view without acting.
 */
package com.rensarix.hhjc.model.chuanshanjia

import android.view.View

class HideClickListener: View.OnClickListener {
    // 点击不做任何处理
    override fun onClick(v: View) {
    }
}
