/*
 * Player progress bar that shows playback progress and lets the user drag it to seek. A Timer
 * ticks every 200 ms and posts to a Handler, which asks the listener for the current ratio and
 * resizes the progress view. Dragging stops that timer, resizes the progress view by each finger
 * step and reports live ratios. A drag expands the track and handle over 300 ms, and releasing
 * collapses them, after which seekPlay receives the final ratio. Nothing in this class restarts
 * the timer after a drag.
 */
package com.rensarix.hhjc.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.hhjcLog

import java.util.Timer
import java.util.TimerTask

class PagerTimeBar : FrameLayout {

    private lateinit var barView: View//时间条布局
    private lateinit var vDuration: View//整个时间条
    private lateinit var vProgress: View//进度条
    private lateinit var vBar: View//按钮

    private var initialX: Float = 0f
    private var initialY: Float = 0f
    /**
     * Set on each down and cleared when the first horizontal move over 1 px starts a drag; on
     * release it tells a tap from a drag.
     */
    private var move: Boolean = false//按下后尚未拖动
    /**
     * Marks that the current gesture dragged, so only such a gesture collapses the bar on release.
     */
    private var show: Boolean = false//是否拖动过

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    //初始化布局，数据
    private fun init(context: Context) {
        // The three ids looked up below must exist in this layout.
        barView = inflate(context, R.layout.view_pager_time_bar, this)
        vDuration = barView.findViewById(R.id.view_player_duration)
        vProgress = barView.findViewById(R.id.view_player_progress)
        vBar = barView.findViewById(R.id.view_player_bar)
    }

    //动画set，执行动画组合；每次取用都是新的一组，上次的动画不会留在组里
    private val animatorSet: AnimatorSet
        get() = AnimatorSet().apply {
            // This applies to every child animator. Each read of this property builds a new set
            // with a new listener, so valueScale reads it once per animation.
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    hhjcLog("onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: Animator) {//收起动画结束后按进度播放
                    hhjcLog("onAnimationEnd")
                    // isScale is false only after a collapse, so only a collapse seeks; for
                    // example, a progress of 215 px on a 500 px track gives 0.43.
                    if (!isScale) timerListener?.seekPlay(vProgress.width.toFloat() / vDuration.width)
                }

                override fun onAnimationCancel(animation: Animator) {
                    hhjcLog("onAnimationCancel")
                }

                override fun onAnimationStart(animation: Animator) {
                    hhjcLog("onAnimationStart")
                }
            })
        }

    //行为策略回调接口
    interface TimerListener {
        fun startDrag()//拖动开始回调
        fun seekPlay(ratio: Float)//拖动结束回调
        fun seekPercentage(ratio: Float)//实时拖动回调
        fun getPercentage(): Float//更新进度，返回当前播放进度比例
    }

    private var timerListener: TimerListener? = null//行为策略回调接口

    fun setListener(listener: TimerListener) {
        this.timerListener = listener
    }

    //进度
    private var timer: Timer? = null
    /**
     * Bound to the looper of the thread that builds this view, and the constructor fails if that
     * thread has none; background timer ticks become updates on that thread.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!, Handler.Callback {
        // Without a listener the ratio defaults to 1 and fills the bar; a 500 px track with ratio
        // 0.4 gives 200 px. The ticks stop once the track is full.
        updateUI((vDuration.width.toFloat() * (timerListener?.getPercentage() ?: 1f)).toInt())
        if (vProgress.width == vDuration.width) timer?.cancel()
        return@Callback false
    })

    //动态时间条初始高度
    private var durationHeight: Int = 0

    //计时器开始
    fun startTimer() {
        // Each call makes a new Timer, because a cancelled Timer cannot schedule again; its task
        // fires at once, then every 200 ms.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(0)
            }
        }, 0, 200)
    }

    //计时器取消
    fun cancelTimer() {
        timer?.cancel()
    }

    //UI更新
    private fun updateUI(pgWidth: Int) {
        // Clamps to 0 through the track width, so 620 on a 500 px track becomes 500 and -30
        // becomes 0.
        var x = pgWidth
        //边界检测
        if (x < 0) x = 0
        else if (x > vDuration.width) x = vDuration.width
        //更新进度条
        val layoutParams = vProgress.layoutParams
        layoutParams.width = x
        vProgress.layoutParams = layoutParams
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //不拦截事件派发；子布局不消费事件，触摸坐标由派发到的onTouchEvent处理，每个事件只处理一次
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        super.onInterceptTouchEvent(ev)
        // Only a release is intercepted, and only when no drag began after the last down; other
        // actions reach children first.
        if (ev.action == MotionEvent.ACTION_UP) {
            //抬起时未拖动则拦截，视为单击
            return !move
        } else {
            return false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture resets both flags; returning true below keeps the move and up
                // events coming here.
                this.move = true
                this.show = false
                //记录按下坐标
                initialX = event.x
                initialY = event.y
            }
            MotionEvent.ACTION_MOVE -> {//获取事件的位移量
                val eveX = event.x - initialX
                // The first move beyond 1 px makes this a drag. Timer ticks stop so they don't
                // overwrite the finger position, then the listener is told and the bar expands.
                if (this.move && Math.abs(eveX) > 1f) {
                    this.show = true
                    this.move = false
                    timer?.cancel()
                    timerListener?.startDrag()
                    valueScale(true)
                }
                // The step from the previous event is added to the current width: 200 + 15 = 215
                // px. The reported ratio uses this unclamped value, while the drawn width is
                // clamped.
                val progressWidth = vProgress.width + eveX.toInt()
                //UI更新
                updateUI(progressWidth)
                //播放进度
                timerListener?.seekPercentage(progressWidth.toFloat() / vDuration.width)
                //坐标更新
                initialX = event.x
            }
            MotionEvent.ACTION_UP -> {
                if (this.show) valueScale(false)
            }
        }
        return true
    }


    /**
     * Set at the start of valueScale and read when an animation ends.
     */
    internal var isScale = false
    //更改两个值，分别代表时间条显示样式和按钮拖动
    private fun valueScale(scale: Boolean) {
        isScale = scale
        // The first call is an expand, so this caches the collapsed height h for every later
        // animation.
        if (this.durationHeight == 0) this.durationHeight = vDuration.height
        val start: Int
        val end: Int
        val paddingStar: Int
        val paddingEnd: Int

        // Expanding takes the track from h to 5h and its bottom margin from 0 to 10; with h = 8,
        // the track goes from 8 to 40 px.
        if (scale) {
            start = durationHeight
            end = durationHeight * 5
            paddingStar = 0
            paddingEnd = 10
        } else {
            start = durationHeight * 5
            end = durationHeight
            paddingStar = 10
            paddingEnd = 0
        }
        //更新vDuration时间条高度
        val scaleAnimatorDur = ValueAnimator.ofInt(start, end).apply {
            addUpdateListener {
                val value: Int = it.animatedValue as Int
                vDuration.layoutParams.height = value
                vDuration.requestLayout()
            }
        }
        //更新vDuration的margin
        val scaleAnimatorPadding = ValueAnimator.ofInt(paddingStar, paddingEnd).apply {
            addUpdateListener {
                val layout = vDuration.layoutParams as ViewGroup.MarginLayoutParams
                layout.setMargins(layout.leftMargin, layout.topMargin, layout.rightMargin, it.animatedValue as Int)
                vDuration.requestLayout()
            }
        }
        //更新vBar大小
        val scaleAnimatorBarL = ValueAnimator.ofInt(
            if (scale) start else (start + 10),
            if (scale) (end + 10) else end
        ).apply {
            // The handle height runs between h and 5h + 10, and its width between h and half that,
            // so with h = 8 it goes from 8×8 to 50×25 and back.
            addUpdateListener {
                vBar.layoutParams.height = (it.animatedValue as Int)
                vBar.requestLayout()
            }
        }
        //更新vBar大小
        val scaleAnimatorBarW = ValueAnimator.ofInt(
            if (scale) start else (start + 10) / 2,
            if (scale) (end + 10) / 2 else end
        ).apply {
            addUpdateListener {
                vBar.layoutParams.width = it.animatedValue as Int
                vBar.requestLayout()
            }
        }
        //同时执行所有动画
        animatorSet.apply {
            // All four animators run together and share the set's duration and end listener.
            playTogether(scaleAnimatorDur, scaleAnimatorPadding, scaleAnimatorBarL, scaleAnimatorBarW)
            start()
        }
    }
}
