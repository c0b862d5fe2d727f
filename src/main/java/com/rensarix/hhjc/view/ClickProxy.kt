/*
 * Wraps a click listener so that a click less than 500 ms after the last accepted one is dropped;
 * dropped clicks do not move the timestamp.
 */
package com.rensarix.hhjc.view

import android.view.View

/**
 * 防止快速重复点击: 距上次点击不足 [interval] 毫秒的点击被丢弃
 */
class ClickProxy(private val origin: View.OnClickListener) : View.OnClickListener {
    private var lastClick = 0L
    private val interval = 500L

    constructor(block: (View) -> Unit) : this(View.OnClickListener { block(it) })

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            origin.onClick(v)
        }
    }
}
