/*
 * Builds the profile screen: a user header, a two-page image banner, a list of link rows and a
 * banner ad slot. onViewCreated binds the views and click handlers, then calls updateUserInfo,
 * which reads the shared loginData to rebuild the rows from settings and refresh the header.
 * onSecondResume subscribes to userLiveData so later user changes rerun the same refresh.
 * updateUserInfo needs the lateinit views and adapter assigned in onViewCreated, so it must not
 * run earlier.
 */
package com.rensarix.hhjc.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.RowItemData
import com.rensarix.hhjc.model.chuanshanjia.GroMoreHelper
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.User
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.AboutUsActivity
import com.rensarix.hhjc.view.activity.LogOffActivity
import com.rensarix.hhjc.view.activity.LoginActivity
import com.rensarix.hhjc.view.activity.RechargeActivity
import com.rensarix.hhjc.view.activity.SettingActivity
import com.rensarix.hhjc.view.activity.UserEditActivity
import com.rensarix.hhjc.view.activity.WebViewActivity
import com.rensarix.hhjc.view.adapter.RowItemAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MyFragment : BaseFragment() {

    /**
     * Base rows shown to everyone; updateUserInfo copies this list instead of changing it, so
     * repeated refreshes never pile up extra rows.
     */
    private val settings = arrayListOf(
        RowItemData("用户协议", "", R.mipmap.row_item_user_agreement, RowItemData.ROW_TYPE_ICON),
        RowItemData("隐私政策", "", R.mipmap.row_item_privacy, RowItemData.ROW_TYPE_ICON),
        RowItemData("系统设置", "", R.mipmap.row_item_setting, RowItemData.ROW_TYPE_ICON),
    )
    private lateinit var adapter: RowItemAdapter
    private lateinit var ivHead: ImageView
    private lateinit var tvNickName: TextView
    private lateinit var tvVipTime: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a non-null root the layout is attached to the new FrameLayout and that wrapper is
        // returned; if context is null the root is null and the layout itself is returned.
        return LayoutInflater.from(activity)
            .inflate(R.layout.fragment_my, context?.let { FrameLayout(it) })
    }

    /**
     * Images for the banner, picked by page position, so the banner's data list must not be longer
     * than this one.
     */
    val bannerIds = arrayListOf<Int>(R.mipmap.vip_banner_one,R.mipmap.vip_banner_two)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layer = view.findViewById<Layer>(R.id.my_layer_userinfo)
        val vipRecharge = view.findViewById<ImageView>(R.id.my_iv_vip_recharge)
        ivHead = view.findViewById<ImageView>(R.id.my_iv_head)
        tvNickName = view.findViewById<TextView>(R.id.my_tv_nickname)
        tvVipTime = view.findViewById<TextView>(R.id.my_tv_vip_time_to)
        val adContainer = view.findViewById<FrameLayout>(R.id.my_frame_ad_container)
        val recyclerView = view.findViewById<RecyclerView>(R.id.my_rv_list)
        val banner: Banner<String, BannerImageAdapter<String>> = view.findViewById(R.id.my_banner)
        adapter =
            RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
                // Routes by the row's key; the three web-page keys open WebViewActivity with the
                // key as its title extra, so tapping 隐私政策 passes title 隐私政策.
                override fun itemClick(data: RowItemData) {
                    activity?.startActivity(
                        when (data.key) {
                            "注销账户" -> Intent(activity, LogOffActivity::class.java)
                            "会员福利","用户协议", "隐私政策" ->
                                Intent(activity, WebViewActivity::class.java).apply {
                                    putExtra("title", data.key)
                                }
                            "系统设置" -> Intent(activity, SettingActivity::class.java)
                            else -> Intent(activity, AboutUsActivity::class.java)
                        }
                    )
                }

            })
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        layer.setOnClickListener(ClickProxy {
            if (loginData != null) {
                startActivity(Intent(activity, UserEditActivity::class.java))
            } else {
                startActivityFromBottom(Intent(activity, LoginActivity::class.java))
            }
        })
        vipRecharge.setOnClickListener(ClickProxy {
            startActivity(Intent(activity, RechargeActivity::class.java))
        })
        updateUserInfo()
        // Only the list's size matters: it gives the banner two pages, and onBindView ignores the
        // strings and takes images from bannerIds.
        startBanner(banner,List(2){""})
        activity?.let { GroMoreHelper().loadBannerAd(it,adContainer) }
    }

    private fun startBanner(banner: Banner<String, BannerImageAdapter<String>>, banners: List<String>) {
        banner.addBannerLifecycleObserver(this)
        banner.setAdapter(object : BannerImageAdapter<String>(banners){
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                holder.imageView.setImageResource(bannerIds[position])
            }
        })
    }

    override fun onSecondResume() {
        super.onSecondResume()
        // The observer uses this fragment as lifecycle owner, so each userLiveData change reruns
        // updateUserInfo while the fragment is active.
        userLiveData.observe(this){
            updateUserInfo()
        }
    }

    private fun updateUserInfo() {
        // Rows come from a copy of settings: a logged-in VIP gets five, with 会员福利 first, then the
        // three base rows, then 注销账户; a logged-out user gets the three base rows.
        val newList = ArrayList(settings)
        val userInfo: User? = loginData?.user
        tvNickName.text = userInfo?.nickname ?: getString(R.string.please_login)
        if (loginData != null) newList.add(
            RowItemData("注销账户", "", R.mipmap.row_item_logoff,RowItemData.ROW_TYPE_ICON)
        )
        // A missing user and vip_type 0 both show the promo text and add no reward row.
        if (userInfo == null || userInfo.vip_type==0) {
            tvVipTime.text = getString(R.string.good_video_not_stop)
        } else {
            tvVipTime.text = String.format(
                getString(R.string.vip_time_to), userInfo.vip_end
            )
            newList.add(0, RowItemData("会员福利", "", R.mipmap.row_item_reward,RowItemData.ROW_TYPE_ICON))
        }
        adapter.updateData(newList)
        // With a null head URL Glide shows the placeholder, so logged-out users see the default
        // avatar.
        Glide.with(this)
            .load(userInfo?.head)
            .placeholder(R.mipmap.user_avatar_default)
            .circleCrop()
            .into(ivHead)
    }
}
