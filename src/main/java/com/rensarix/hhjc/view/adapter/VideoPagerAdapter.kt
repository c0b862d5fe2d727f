/*
 * Serves a fixed list of fragments as ViewPager2 pages nested in a parent fragment; each index
 * maps straight to the list.
 */
package com.rensarix.hhjc.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VideoPagerAdapter(
    fragment: Fragment,
    private val list: List<Fragment>,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
