/*
 * TabLayoutMediator calls this once per tab. It makes a TextView showing titles[position] and
 * installs it as the tab's custom view.
 */
package com.rensarix.hhjc.view.widget

import android.content.Context
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 默认的Tab Strategy
 */
class DefaultTabStrategy(
    private val context: Context?,
    private val titles: MutableList<String>,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabView = TextView(context)
        tabView.setTextSize(17F)
        // titles needs an entry for every tab index. Otherwise this throws
        // IndexOutOfBoundsException.
        tabView.text = titles[position]
        tab.customView = tabView
    }
}
