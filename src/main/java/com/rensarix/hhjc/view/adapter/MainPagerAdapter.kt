/*
 * Serves a fixed list of prebuilt fragments as ViewPager2 pages for an activity; page count and
 * order follow the list exactly.
 */
package com.rensarix.hhjc.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(
    activity: FragmentActivity,
    private val list: List<Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
