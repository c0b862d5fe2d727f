/*
 * Builds the home screen: a banner-and-menu response from the shared view model fills an image
 * carousel and a tab strip that is linked to a pager of video pages. onViewCreated finds the views
 * and starts the request, and retryLoading starts it again with a retrying flow. Responses are
 * collected on the IO dispatcher and applied on the main thread. A banner click opens the
 * recharge, detail or play screen, chosen by the global config and login state. Each tab's icon
 * switches between two icon lists that are kept the same length as the page list.
 */
package com.dalnoren.hhjc.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.TabMenu
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.response.BannerTabRps
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.Menu
import com.dalnoren.hhjc.model.response.VideoBanner
import com.dalnoren.hhjc.model.utils.addStatusHeightMargin
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.RechargeActivity
import com.dalnoren.hhjc.view.activity.VideoDetailActivity
import com.dalnoren.hhjc.view.activity.VideoPlayActivity
import com.dalnoren.hhjc.view.adapter.HomePagerAdapter
import com.dalnoren.hhjc.view.widget.HomeTabStrategy
import com.dalnoren.hhjc.viewmodel.VideosViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.retry

class HomeFragment : BaseFragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so fragments of the same
     * activity share one VideosViewModel and its bannerMenuFlow.
     */
    private val viewModel by activityViewModels<VideosViewModel>()

    /**
     * These are assigned in onViewCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rootGroup : Group
    private lateinit var banner : Banner<String,BannerImageAdapter<String>>
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager2: ViewPager2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(activity).inflate(R.layout.hhjc_fragment_home, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootGroup = view.findViewById(R.id.hhjc_fragment_home_gp)
        val topIv: ImageView = view.findViewById(R.id.hhjc_fragment_home_top_iv)
        activity?.let { addStatusHeightMargin(it, topIv) }

        val vipIv: ImageView = view.findViewById(R.id.hhjc_fragment_home_vip_iv)
        tabLayout = view.findViewById(R.id.hhjc_tab_layout)
        banner = view.findViewById(R.id.hhjc_home_banner)
        viewPager2 = view.findViewById(R.id.hhjc_home_vp2)

        vipIv.setOnClickListener(ClickProxy {
            val intent = Intent(activity, RechargeActivity::class.java)
            startActivity(intent)
        })
        // The first load uses the plain flow, so an exception ends the collection without
        // resubscribing.
        requestBannerMenu(false)
    }

    override fun retryLoading() {
        // Reloads through the retrying flow instead of the plain one.
        requestBannerMenu(true)
    }


    private fun requestBannerMenu(isReLoading: Boolean) {
        // The coroutine belongs to the fragment's lifecycleScope and is cancelled when that scope
        // ends.
        lifecycleScope.launch(Dispatchers.IO){
            val flow = if(isReLoading)
                // retry() with no arguments resubscribes after every exception, with no limit on
                // the number of attempts.
                viewModel.bannerMenuFlow.retry()
            else
                viewModel.bannerMenuFlow
            // collectLatest cancels a running updateUI block if a newer response arrives before
            // that block finishes.
            flow.collectLatest {
                // Views may only be touched on the main thread, so each response is switched off
                // the IO dispatcher before it is applied.
                withContext(Dispatchers.Main){
                    updateUI(it)
                }
            }

        }
    }
    private fun updateUI(rsp: BannerTabRps) {
        if (rsp.code == BaseRps.SUCCESS) {
            setUIStateLayout(R.id.hhjc_state_success_layout)
            rootGroup.visibility = View.VISIBLE
            // If data is null, empty lists are used, so the carousel is still built and the pager
            // still gets its follow page.
            val banner = rsp.data?.banner ?: ArrayList()
            showBanner(banner)
            val menu: MutableList<Menu> = rsp.data?.menu ?: ArrayList()
            showTabViewPager2(menu)
        } else {
            // 错误处理
            setUIStateLayout(R.id.hhjc_state_error_layout)
            // On failure, the error layout is shown and the server message is toasted. Banner and
            // tabs are left as they are.
            activity?.let { toast(it, rsp.msg) }
        }
    }

    private fun showBanner(videoBanners: List<VideoBanner>) {
        // The URLs keep the order of videoBanners, so a click position indexes both lists.
        val images = ArrayList<String>()
        for(banner in videoBanners){
            images.add(banner.pic)
        }
        val myAdapter = object : BannerImageAdapter<String>(images){
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                // Glide.with(fragment) ties each image load to the fragment's lifecycle.
                Glide.with(this@HomeFragment)
                    .load(data)
                    .into(holder.imageView)
            }
        }
        // 添加生命周期观察者
        banner.addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(banner.context))
            .adapter = myAdapter

        // lastClick lives in the listener's closure and debounces clicks. For example, after a
        // click accepted at t=5000 ms, a click at 5600 is ignored (600 < 1000), and a click at
        // 6000 is accepted.
        var lastClick : Long = 0
        val timeMs : Long = 1000
        banner.setOnBannerListener(object : OnBannerListener<String> {
            override fun OnBannerClick(data: String?, position: Int) {
                if(System.currentTimeMillis() - lastClick >= timeMs){
                    lastClick = System.currentTimeMillis()
                    val banner = videoBanners[position]
                    configStartActivity(activity, banner.pic, banner.content, banner.jump_param.video_id.toInt())
                }
            }
        })
    }

    /**
     * Returns silently while configRps is null. When isOpenVideo is 0, a logged-in user with
     * vip_type 0 and anyone not logged in go to recharge, while a logged-in user whose user is
     * null or whose vip_type is non-zero goes to the detail page. Any other isOpenVideo value,
     * including a null config data, goes straight to the play page.
     */
    private fun configStartActivity(context: Context?, pic:String, content:String, videoId:Int) {
        configRps ?: return
        if (loginRps != null) {
            if (configRps?.data?.isOpenVideo == 0) {
                val user = loginRps?.data?.user
                if (user != null && user.vip_type == 0) {
                    context?.startActivity(
                        Intent(
                            context,
                            RechargeActivity::class.java
                        )
                    )
                } else {
                    // Only this route passes the picture and the content text, and it does not
                    // pass the video id.
                    val intent = Intent(context, VideoDetailActivity::class.java)
                    intent.putExtra("pic", pic)
                    intent.putExtra("content", content)
                    context?.startActivity(intent)
                }
            } else {
                // The play screen receives only the numeric video_id extra.
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("video_id", videoId)
                context?.startActivity(intent)
            }
        } else {
            if (configRps?.data?.isOpenVideo == 0) {
                context?.startActivity(
                    Intent(
                        context,
                        RechargeActivity::class.java
                    )
                )
            } else {
                val intent = Intent(context, VideoPlayActivity::class.java)
                intent.putExtra("video_id", videoId)
                context?.startActivity(intent)
            }
        }
    }


    private fun showTabViewPager2(menus : MutableList<Menu>) {
        // Three lists are built in step: pages, selected icons and unselected icons. The tab
        // listener indexes the icon lists by tab.position, so every page needs an entry in both
        // icon lists.
        val list = ArrayList<Fragment>()
        val tabMenu = ArrayList<TabMenu>()
        val tabMenuUnSelect = ArrayList<TabMenu>()
        // Index 0 is always the follow page with fixed icons. An empty url means the resource id
        // is used.
        tabMenu.add(TabMenu(R.mipmap.hhjc_follow_select, ""))
        tabMenuUnSelect.add(TabMenu(R.mipmap.hhjc_follow_unselect, ""))
        list.add(HomeFollowFragment())
        for(menu in menus){
            // A tag other than "hot", "new" or "rank" takes the menu's own picture as both icons,
            // which keeps the icon lists as long as the pages.
            when(menu.jump_param.tag){
                "hot"->{
                    tabMenu.add(TabMenu(R.mipmap.hhjc_recommend_select, ""))
                    tabMenuUnSelect.add(TabMenu(R.mipmap.hhjc_recommend_unselect, ""))
                }
                "new"->{

                    tabMenu.add(TabMenu(R.mipmap.hhjc_new_select, ""))
                    tabMenuUnSelect.add(TabMenu(R.mipmap.hhjc_new_unselect, ""))
                }
                "rank"->{
                    tabMenu.add(TabMenu(R.mipmap.hhjc_rank_select, ""))
                    tabMenuUnSelect.add(TabMenu(R.mipmap.hhjc_rank_unselect, ""))
                }
                else->{
                    // Resource id 0 with the menu's picture URL makes the listener load the icon
                    // through Glide instead of a resource.
                    tabMenu.add(TabMenu(0, menu.pic))
                    tabMenuUnSelect.add(TabMenu(0, menu.pic))
                }
            }
            val fragment: HomeVideosFragment = HomeVideosFragment()
            val bundle = Bundle()
            // Every video page gets the menu's tag as its "tag" argument. Pages differ only by
            // this tag.
            bundle.putString("tag", menu.jump_param.tag)
            fragment.arguments = bundle
            list.add(fragment)
        }
        viewPager2.adapter = HomePagerAdapter(this, list)

        // ViewPager2 clamps the index to the last item. With no menus there is only the follow
        // page, so this call shows index 0.
        viewPager2.setCurrentItem(1, false)    // 第一个fragment：关注 默认放在第二个
        // A tab's icon changes only in these callbacks. TabLayoutMediator, attached below, links
        // tab selection and page swipes in both directions.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast needs each tab's custom view to be an ImageView. Any other view throws
                // ClassCastException.
                val imageView = tab.customView as ImageView
                val selectTabMenu = tabMenu[tab.position]
                // A non-empty url is loaded through Glide. Otherwise the drawable resource id is
                // shown.
                if (selectTabMenu.url != "")
                    Glide.with(imageView)
                        .load(selectTabMenu.url)
                        .into(imageView)
                else
                    imageView.setImageResource(selectTabMenu.id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val imageView = tab.customView as ImageView
                // This uses the unselected list at the same position, so both icon lists must line
                // up with the page order.
                val unSelectTabMenu = tabMenuUnSelect[tab.position]
                if (unSelectTabMenu.url != "")
                    Glide.with(imageView)
                        .load(unSelectTabMenu.url)
                        .into(imageView)
                else
                    imageView.setImageResource(unSelectTabMenu.id)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                System.out.println()
            }
        })
        // 联动
        TabLayoutMediator(tabLayout, viewPager2, HomeTabStrategy(tabMenu, tabMenuUnSelect)).attach()
    }
}
