/*
 * Supplies a fragment-hosted ViewPager2 with one page per fragment, taken by position from a fixed
 * list.
 */
package com.dalnoren.hhjc.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(fragment: Fragment, private val list: List<Fragment>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size
    override fun createFragment(position: Int): Fragment = list[position]
}
