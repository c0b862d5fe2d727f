/*
 * Hosts three pages under a tab bar and opens on the middle one. Both the initial state and every
 * page change go through changeTab, which restyles all tabs from the selected position, and page
 * changes also call the host activity's lightBar. The three tab titles match the three fragments
 * by index.
 */
package com.rensarix.hhjc.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.view.activity.MainActivity
import com.rensarix.hhjc.view.adapter.VideoFragmentAdapter
import com.rensarix.hhjc.view.widget.DefaultTabStrategy

class RecommendFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_recommend, context?.let { FrameLayout(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.recommend_viewpager2)
        val tabLayout = view.findViewById<TabLayout>(R.id.recommend_tablayout)
        val topView = view.findViewById<View>(R.id.recommend_v_top)
        topView.addStatusHeightMargin()
        viewPager2.adapter = VideoFragmentAdapter(
            this@RecommendFragment, arrayListOf(
                FollowFragment(),  //关注
                TheaterPlayFragment(),  //剧场
                TheaterFragment(),  //推荐
            )
        )
        // This runs before the page callback is registered, so it fires no onPageSelected, and the
        // explicit changeTab call below styles the first state.
        viewPager2.setCurrentItem(1, false)
        // With swiping off, only tab taps change the page.
        viewPager2.isUserInputEnabled = false
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeTab(position, tabLayout)
                // The cast assumes the host is MainActivity; lightBar gets true on the outer pages
                // and false on the middle one.
                if (position != 1) {
                    (activity as MainActivity).navigationHelper.lightBar(true, 0)
                } else {
                    (activity as MainActivity).navigationHelper.lightBar(false, 0)
                }
            }
        })
        TabLayoutMediator(
            tabLayout,
            viewPager2,
            DefaultTabStrategy(context, arrayListOf("在追", "剧场", "推荐"))
        ).attach()
        // Runs after attach, which fills the tab layout from the pager adapter.
        changeTab(1, tabLayout)
        // The tab bar is shown only after the posted task runs, once the first styling is done.
        viewPager2.post { tabLayout.visibility = View.VISIBLE }
    }

    private fun changeTab(position: Int, tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            when (i) {
                position -> {
                    // Throws if a tab has no custom view, and the cast expects a TextView.
                    tabLayout.getTabAt(i)?.customView!!.let {
                        (it as TextView).setTextAppearance(R.style.RecommendNavSelectStyle)
                    }
                }
                else -> {
                    tabLayout.getTabAt(i)?.customView!!.let {
                        (it as TextView).setTextAppearance(R.style.RecommendNavStyle)
                        // For position 0, tabs 1 and 2 turn black03; for position 1, the others
                        // turn white.
                        if ( position!=1){
                            it.setTextColor(resources.getColor(R.color.black03))
                        }else{
                            it.setTextColor(resources.getColor(R.color.white))
                        }
                    }
                }
            }
        }
    }
}
