/*
 * Small UI helpers that read sizes from the context's resources and display metrics, or start
 * screens with a bottom-entry animation. Each @JvmName renames an extension whose JVM signature
 * would otherwise match the top-level function that takes the same Context or View.
 */
package com.rensarix.hhjc.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R

/**
 * 界面工具: 提示, 尺寸换算, 屏幕与状态栏尺寸, 页面跳转
 */
fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOf")
fun Context.toast(msg: String) = toast(this, msg)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus 0.5
 * gives 28.
 */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Context.dp2px(dp: Float): Int = dp2px(this, dp)

/**
 * No rounding here; the result stays a Float.
 */
fun px2dp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

@JvmName("screenHeightOf")
fun Context.getScreenHeight(): Int = getScreenHeight(this)

fun getStatusHeight(context: Context): Int {
    // Looks up the platform status_bar_height dimension by name. A result of 0 means it was not
    // found, and then the height is taken as 0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

@JvmName("statusHeightOf")
fun Context.getStatusHeight(): Int = getStatusHeight(this)

/**
 * 从底部滑入打开页面
 */
fun startActivityFromBottom(activity: Activity, intent: Intent) {
    activity.startActivity(intent)
    // Must follow startActivity to take effect; 0 means the current screen gets no exit animation.
    activity.overridePendingTransition(R.anim.ui_bottom_enter, 0)
}

@JvmName("startActivityFromBottomOf")
fun Activity.startActivityFromBottom(intent: Intent) = startActivityFromBottom(this, intent)

/**
 * requireActivity throws when the fragment isn't attached.
 */
fun Fragment.startActivityFromBottom(intent: Intent) = startActivityFromBottom(requireActivity(), intent)

/**
 * 顶部外边距加上状态栏高度
 */
fun addStatusHeightMargin(view: View) {
    // The cast throws when the view's layout params are not margin params.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // Adds to the existing margin, so calling this twice adds the status bar height twice.
    params.topMargin += getStatusHeight(view.context)
    view.layoutParams = params
}

fun addStatusHeightMargin(context: Context, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin += getStatusHeight(context)
    view.layoutParams = params
}

@JvmName("addStatusHeightMarginOf")
fun View.addStatusHeightMargin() = addStatusHeightMargin(this)

/**
 * 去掉 ViewPager2 内部 RecyclerView 的条目动画
 */
fun ViewPager2.removeItemAnimation() {
    (getChildAt(0) as? RecyclerView)?.itemAnimator = null
}

/**
 * 状态栏浅色模式 (深色图标) 开关
 */
@Suppress("DEPRECATION")
fun Activity.setStatusBarLightModeOrigin(isLightMode: Boolean) {
    val decorView = window.decorView
    // or sets the light-status flag and and-with-inverse clears it, leaving the other visibility
    // flags as they were.
    decorView.systemUiVisibility = if (isLightMode) {
        decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
