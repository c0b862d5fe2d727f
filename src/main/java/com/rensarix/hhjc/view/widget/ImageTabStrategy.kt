/*
 * For each tab, inflates tab_video_recommend as the custom view. It then shows selects[position]
 * for the tab whose index equals select and unSelects[position] for every other tab. Both lists
 * must cover every tab index.
 */
package com.rensarix.hhjc.view.widget

import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.hhjc.R

class ImageTabStrategy(
    private val selects: ArrayList<Int>,
    private val unSelects: ArrayList<Int>,
    private val select: Int, )
    : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.tab_video_recommend)
        // The cast assumes the inflated root is an ImageView; any other root throws
        // ClassCastException.
        val imageView = tab.customView as ImageView
        val resId = if (position == select) {
            selects[position]
        } else {
            unSelects[position]
        }
        imageView.setImageResource(resId)
    }


}
