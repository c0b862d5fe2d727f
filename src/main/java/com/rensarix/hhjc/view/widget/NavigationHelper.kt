/*
 * Drives a four-tab bottom bar. Containers, icons and labels sit in parallel lists indexed 0 to 3,
 * aligned with the icon resources and lightList. bind makes this helper the click handler and
 * stores the outer listener. onClick maps the clicked ID to an index, restyles the bar and then
 * forwards the click. lightBar rewrites one tab's flag and restyles with that tab selected.
 */
package com.rensarix.hhjc.view.widget

import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.setStatusBarLightModeOrigin

class NavigationHelper(
    private val activity: FragmentActivity,
    private val layout: ConstraintLayout,
) :
    View.OnClickListener {
    /**
     * Per-tab light flag; initially only the fourth tab (index 3) uses a light bar.
     */
    private val lightList = arrayListOf<Boolean>(false, false, false, true)
    private val iconSelectList = arrayListOf<Int>(
        R.mipmap.main_bottom_recommend_select,
        R.mipmap.main_bottom_theater_select,
        R.mipmap.main_bottom_short_select,
        R.mipmap.main_bottom_my_select
    )
    private val iconUnSelectList = arrayListOf<Int>(
        R.mipmap.main_bottom_recommend_unselect,
        R.mipmap.main_bottom_theater_unselect,
        R.mipmap.main_bottom_short_unselect,
        R.mipmap.main_bottom_my_unselect
    )
    private val vList = arrayListOf<View>()
    private val ivList = arrayListOf<ImageView>()
    private val tvList = arrayListOf<TextView>()
    private var listener: View.OnClickListener? = null

    init {
        vList.add(layout.findViewById(R.id.bottom_navigation_v_tab1))
        vList.add(layout.findViewById(R.id.bottom_navigation_v_tab2))
        vList.add(layout.findViewById(R.id.bottom_navigation_v_tab3))
        vList.add(layout.findViewById(R.id.bottom_navigation_v_tab4))

        ivList.add(layout.findViewById(R.id.bottom_navigation_iv_tab1))
        ivList.add(layout.findViewById(R.id.bottom_navigation_iv_tab2))
        ivList.add(layout.findViewById(R.id.bottom_navigation_iv_tab3))
        ivList.add(layout.findViewById(R.id.bottom_navigation_iv_tab4))

        tvList.add(layout.findViewById(R.id.bottom_navigation_tv_tab1))
        tvList.add(layout.findViewById(R.id.bottom_navigation_tv_tab2))
        tvList.add(layout.findViewById(R.id.bottom_navigation_tv_tab3))
        tvList.add(layout.findViewById(R.id.bottom_navigation_tv_tab4))

    }

    fun bind(onClickListener: View.OnClickListener) {
        // Clicks reach the passed listener only through onClick, after the bar has been restyled.
        vList.forEach { it.setOnClickListener(this) }
        listener = onClickListener
    }

    fun lightBar(light: Boolean, position: Int) {
        // position must be 0 to 3, and that tab becomes the selected one whichever tab was
        // current.
        lightList[position] = light
        layout.context.resources.select(position)
    }

    override fun onClick(v: View) {
        val resources = layout.context.resources
        when (v.id) {
            R.id.bottom_navigation_v_tab1 -> resources.select(0)
            R.id.bottom_navigation_v_tab2 -> resources.select(1)
            R.id.bottom_navigation_v_tab3 -> resources.select(2)
            R.id.bottom_navigation_v_tab4 -> resources.select(3)
        }
        // An ID matching no tab skips restyling but is still forwarded.
        listener?.onClick(v)
    }

    /**
     * An extension on Resources, so getColor resolves against the layout's context.
     */
    private fun Resources.select(select: Int) {
        val light = lightList[select]
        // Hands the tab's light flag to setStatusBarLightModeOrigin.
        activity.setStatusBarLightModeOrigin(light)
        if (light) {
            layout.setBackgroundColor(getColor(R.color.white))
        } else {
            layout.setBackgroundColor(getColor(R.color.black))
        }
        // Example: select(3) with lightList[3] true gives a white background, tab 3 an untinted
        // selected icon with a red label, and tabs 0 to 2 tinted black.
        vList.forEachIndexed { index, _ ->
            if (select == index) { //选中状态
                ivList[index].setImageResource(iconSelectList[index])
                ivList[index].imageTintList = null
                tvList[index].setTextColor(getColor(R.color.red))
            } else {
                ivList[index].setImageResource(iconUnSelectList[index])
                val colorId = if (light) {
                    R.color.black
                } else {
                    R.color.white
                }
                ivList[index].imageTintList = ColorStateList.valueOf(getColor(colorId))
                tvList[index].setTextColor(getColor(colorId))
            }
        }
    }
}
