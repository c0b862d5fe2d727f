/*
 * Hosts one ad view with a hint TextView pinned to the bottom center. startTimer(true) starts a
 * five-second countdown; during it the hint shows the seconds left and touches feed a direction
 * check. That check keeps the parent from intercepting mostly vertical gestures. When the
 * countdown finishes, the flag clears and the hint switches to its final text.
 */
package com.rensarix.hhjc.view.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.getStatusHeight
import kotlin.math.abs

class DrawADLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    private var initialX = 0.00f
    private var initialY = 0.00f
    /**
     * While true, onInterceptTouchEvent runs the direction check before delegating.
     */
    private var interceptTouchEvent = false

    val textView = TextView(context)
    private var codeTimer: CountDownTimer? = null

    /**
     * Passing false only clears the flag; a countdown already running keeps ticking and still runs
     * onFinish.
     */
    fun startTimer(intercept: Boolean) {
        interceptTouchEvent = intercept
        if (intercept) {
            codeTimer?.cancel()
            codeTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Seconds are rounded up: 4300 ms left gives 4300 / 1000 = 4, plus 1 = 5.
                    textView.text = String.format(context.getString(R.string.ad_can_slide_time), (millisUntilFinished / 1000 + 1L).toInt())
                }

                override fun onFinish() {
                    interceptTouchEvent = false
                    textView.text = context.resources.getString(R.string.can_slide_watch)
                }
            }
            codeTimer?.start()
        }
    }

    fun addAdView(view: View?) {
        // This also removes textView, which is why it is added again below on every call.
        removeAllViews()
        addView(view)
        textView.setTextColor(resources.getColor(R.color.gray05))
        textView.setTextSize(16f)
        textView.text = context.resources.getString(R.string.can_slide_watch)
        val statusHeight = context.getStatusHeight()
        // The hint's height equals the value from getStatusHeight.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, statusHeight)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        addView(textView, params)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (interceptTouchEvent) {
            handleInterceptTouchEvent(e)
        }
        // Always delegates, so this layout never takes over the gesture itself; it only adjusts
        // the parent's interception.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // The parent is blocked from the start, so it cannot take the gesture before a
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - initialX
                val deltaY = e.y - initialY
                // dx = 10, dy = 30 keeps the parent blocked. dx = 30, dy = 10, or equal movement,
                // lets the parent intercept.
                if (abs(deltaY) > abs(deltaX)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }
}
