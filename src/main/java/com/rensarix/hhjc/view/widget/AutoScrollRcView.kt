/*
 * Advances a RecyclerView by one item every four seconds. A java.util.Timer task posts an empty
 * message to a Handler. The Handler smooth-scrolls on the looper of the constructing thread to
 * `position` and then increments it. A scroll listener restarts the cycle when scrolling settles
 * while `timer` is null: resetPosition picks the item after the last fully visible one, and
 * startScroll creates a new Timer. A drag cancels and clears the timer, so the next idle state
 * resumes from the current view. enableTouch(false) makes the view ignore touches.
 */
package com.rensarix.hhjc.view.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.Timer
import java.util.TimerTask

/**
 * 自定义循环滚动RecyclerView
 */
class AutoScrollRcView : RecyclerView {

    constructor(context: Context) : super(context) {
        addListener()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addListener()
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attributeSet, defStyleAttr) {
        addListener()
    }

    /**
     * Feeds the smooth scroller's speed: at 480 dpi, 1000 / 480 ≈ 2.08 ms per pixel.
     */
    val MILLISECONDS_PER_INCH = 1000f
    private var position: Int = 0
    private var touch = true
    private var timer: Timer? = null
    /**
     * `!!` throws if the view is built on a thread without a looper. Each message post-increments
     * position, so ticks target n, n+1, n+2 and so on.
     */
    private val handler = Handler(Looper.myLooper()!!) {
        smoothScroller.targetPosition = position++
        layoutManager?.startSmoothScroll(smoothScroller)
        false
    }

    private fun addListener() {
        // When called from the constructors, touch still holds its initial true.
        if (touch) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Auto scrolls leave `timer` set, so only the idle after a drag (which nulls
                    // it) restarts the cycle.
                    if (newState == SCROLL_STATE_IDLE && timer == null) {
                        resetPosition()
                        startScroll()
                    }
                }

            })
        }
    }

    fun enableTouch(enable: Boolean) {
        touch = enable
    }

    fun resetPosition() {
        val manager = layoutManager
        if (manager is LinearLayoutManager) {
            // If items 2 to 4 are fully visible, position becomes 5. If none are fully visible,
            // the finder returns -1 and position becomes 0.
            position = manager.findLastCompletelyVisibleItemPosition() + 1
        }
    }

    fun startScroll() {
        // The field is overwritten with the newest timer. The first tick comes after 4000 ms, then
        // every 4000 ms.
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // This runs on the Timer's own thread, so the scroll is handed to the looper
                // thread through the handler.
                handler.sendEmptyMessage(0)
            }

        }
        timer?.schedule(task, 4000L, 4000L)
    }

    fun pauseScroll() {
        // The field stays non-null here, so the idle listener does not restart scrolling
        // afterwards. Only startScroll does.
        timer?.cancel()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets neither this view nor its children consume any event.
        return if (touch) {
            super.dispatchTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!touch) {
            return false
        }
        // Only a move stops auto-scrolling; a plain tap leaves it running.
        if (e.action == MotionEvent.ACTION_MOVE) {
            if (timer != null) {
                timer?.cancel()
                timer = null
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * The speed is expressed in milliseconds per pixel and is built on first use.
     */
    private val smoothScroller: LinearSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
    }

}
