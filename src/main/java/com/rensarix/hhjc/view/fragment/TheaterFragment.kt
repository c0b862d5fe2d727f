/*
 * Builds the theater home screen: an image carousel filled from a banner request on the
 * activity-scoped MainViewModel, plus three tabbed video lists in a ViewPager2. onViewCreated
 * binds the views, starts the request and routes its result through updateUI, which shows the
 * carousel on success or an error state and a toast on failure. retryLoading calls the same
 * request again. The tabs are images, and the selected and unselected icons are looked up by tab
 * position.
 */
package com.rensarix.hhjc.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.model.response.BannerTabRps
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.VideoBanner
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.activity.VideoDetailActivity
import com.rensarix.hhjc.view.adapter.VideoFragmentAdapter
import com.rensarix.hhjc.view.widget.ImageTabStrategy
import com.rensarix.hhjc.view.widget.LoadingHelper
import com.rensarix.hhjc.viewmodel.MainViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

// 首页·剧场
class TheaterFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one MainViewModel instance with the
     * activity's other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private lateinit var tabLayout: TabLayout
    private lateinit var banner: Banner<String, BannerImageAdapter<String>>
    private lateinit var viewPager2: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = LayoutInflater.from(activity).inflate(
            R.layout.fragment_theater, container, false
        )

        // 顶部留出状态栏高度
        view.findViewById<CoordinatorLayout>(R.id.recommend_coordinator).addStatusHeightMargin()

        return view
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // All three views must be bound before the observer can fire, since updateUI and the tab
        // setup use them.
        tabLayout = view.findViewById(R.id.recommend_tab_layout)
        banner = view.findViewById(R.id.recommend_banner)
        viewPager2 = view.findViewById(R.id.recommend_vp2)

        // If the fragment has no context, the request and the tab setup are both skipped.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.videoBanner(this, context ?: return).observe(viewLifecycleOwner, ::updateUI)

        showTabViewPager2()
    }

    override fun retryLoading() {
        viewModel.videoBanner(this, context ?: return)
    }

    // 更新 UI
    private fun updateUI(rps: BannerTabRps) {
        // On success the state layer becomes transparent so the content shows through. Any other
        // code shows the error state with the white02 background and toasts the server message.
        if (rps.code == BaseRps.SUCCESS) {

            setUIState(LoadingHelper.LOADING_STATE_SUCCESS, R.color.transparent)

            // Null data yields an empty carousel rather than an error.
            showBanner(rps.data?.banner ?: arrayListOf())

        } else {
            setUIState(LoadingHelper.LOADING_STATE_ERROR, R.color.white02)
            activity?.toast(rps.msg)
        }
    }

    // 剧场的轮播 Banner
    private fun showBanner(videoBanners: List<VideoBanner>) {
        // Only the image URLs go to the adapter, so a click position indexes straight back into
        // videoBanners. Both lists therefore keep the same order.
        val list = ArrayList<String>()
        videoBanners.forEach { list.add(it.pic) }

        banner.addBannerLifecycleObserver(this)
        banner.setIndicator(CircleIndicator(banner.context))

        banner.setAdapter(object : BannerImageAdapter<String>(list) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(this@TheaterFragment).load(data).into(holder.imageView)
            }
        })

        // 轮播 Banner 点击
        banner.setOnBannerListener(object : OnBannerListener<String> {

            // This debounces clicks. For example, if a click is accepted at t=5000 ms, a click at
            // 5800 is ignored and one at 6000 is accepted. Because lastClick starts at 0, the
            // first click always passes.
            val timeMs = 1 * 1000L // 1 秒
            var lastClick: Long = 0

            override fun OnBannerClick(data: String?, position: Int) {
                val current = System.currentTimeMillis()
                if (current - lastClick < timeMs) return
                lastClick = current

                val intent = Intent(activity, VideoDetailActivity::class.java)
                // The banner's jump video id is passed as the Int extra "video_id".
                intent.putExtra("video_id", videoBanners[position].jump_param.video_id.toInt())
                startActivity(intent)
            }
        })
    }

    // 切换不同的标签页面
    private fun showTabViewPager2() {
        val fragmentList = ArrayList<Fragment>()
        // The order hot, rank, new must match both icon lists, because a tab's position indexes
        // all three lists.
        val videoType = arrayListOf("hot", "rank", "new")

        val tabSelectIds = arrayListOf(
            R.mipmap.recommend_tab_recommend_select,
            R.mipmap.recommend_tab_rank_select,
            R.mipmap.recommend_tab_new_select
        )

        val tabUnselectIds = arrayListOf(
            R.mipmap.recommend_tab_recommend_unselect,
            R.mipmap.recommend_tab_rank_unselect,
            R.mipmap.recommend_tab_new_unselect
        )

        for (item in videoType) {
            val fragment = VideosFragment()
            val bundle = Bundle()
            // Each VideosFragment reads its list type from the "tag" argument.
            bundle.putString("tag", item)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }

        viewPager2.adapter = VideoFragmentAdapter(this, fragmentList)
        // Opens on the first page without a scroll animation.
        viewPager2.setCurrentItem(0, false)
        // The cast requires each tab's custom view to be an ImageView. The icons are swapped on
        // every change of selection.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as ImageView).setImageResource(tabSelectIds[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as ImageView).setImageResource(tabUnselectIds[tab.position])
            }

            override fun onTabReselected(tab: TabLayout.Tab) { }
        })

        // attach() creates one tab per adapter page and keeps the tab selection in sync with the
        // pager.
        TabLayoutMediator(
            tabLayout, viewPager2, ImageTabStrategy(tabSelectIds, tabUnselectIds, 0)
        ).attach()
    }
}
