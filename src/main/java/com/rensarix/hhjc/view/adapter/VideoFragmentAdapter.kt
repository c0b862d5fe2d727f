package com.rensarix.hhjc.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each page is a new instance of the fragment class at that index in list, with its arguments, so
 * a page asked for again gets a fresh fragment.
 */
class VideoFragmentAdapter(
    fragment: Fragment,
    private val list: List<Fragment>
) : FragmentStateAdapter(fragment) {

    /**
     * The page count is the size of list.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position].javaClass.getDeclaredConstructor().newInstance().also { it.arguments = list[position].arguments }
    }
}
