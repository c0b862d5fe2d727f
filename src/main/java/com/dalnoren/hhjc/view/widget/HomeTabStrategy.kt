/*
 * Sets each tab's icon for a TabLayoutMediator. The tab at position 1 takes its icon from selects
 * and every other position from unSelects, each list indexed by the same position.
 */
package com.dalnoren.hhjc.view.widget

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.TabMenu

class HomeTabStrategy(
    private val selects: ArrayList<TabMenu>,
    private val unSelects: ArrayList<TabMenu>
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.hhjc_home_tab)
        val iv = tab.customView as ImageView
        if (position == 1) {
            val menu = selects[position]
            // An empty url means the local drawable id is used; otherwise Glide loads the image
            // into the tab layout's ImageView root.
            if (menu.url != "") {
                Glide.with(iv).load(menu.url).into(iv)
            } else iv.setImageResource(menu.id)
        } else {
            val menu = unSelects[position]
            if (menu.url != "") {
                Glide.with(iv).load(menu.url).into(iv)
            } else iv.setImageResource(menu.id)
        }

    }
}
