/*
 * Shows the signed-in user's profile card and a list of help and settings rows, and routes taps to
 * other screens. Profile fields come from the shared loginRps response. onViewCreated binds the
 * views, fills the list and fills the card. onResume fills the card again only when the shared
 * notifyUserUpdate flag is set, and clears the flag so the refresh runs once per flag. Tapping the
 * card opens profile editing when loginRps is present and the login screen otherwise.
 */
package com.dalnoren.hhjc.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.RowItemData
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.loginSuccessToMain
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.AboutUsActivity
import com.dalnoren.hhjc.view.activity.LoginActivity
import com.dalnoren.hhjc.view.activity.RechargeActivity
import com.dalnoren.hhjc.view.activity.SettingActivity
import com.dalnoren.hhjc.view.activity.SuggestionActivity
import com.dalnoren.hhjc.view.activity.UserEditActivity
import com.dalnoren.hhjc.view.activity.WebViewActivity
import com.dalnoren.hhjc.view.adapter.RowItemAdapter

class MyFragment : Fragment() {

    private lateinit var tvNickName: TextView
    private lateinit var tvVipTime: TextView

    /**
     * Row labels double as routing keys, because itemClick matches on these exact strings.
     * Renaming a label without changing its when branch sends that row to AboutUsActivity.
     */
    private val settings = arrayListOf(
        RowItemData(
            "常见问题",
            "",
            R.mipmap.hhjc_setting_question,
            false,
            R.mipmap.hhjc_setting_arrow_right
        ),
        RowItemData("问题反馈", "", R.mipmap.hhjc_setting_feedback, false,
            R.mipmap.hhjc_setting_arrow_right
        ),
        RowItemData("系统设置", "", R.mipmap.hhjc_setting_system, false,
            R.mipmap.hhjc_setting_arrow_right
        )
    )
    private lateinit var ivHead: ImageView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return LayoutInflater.from(activity).inflate(R.layout.hhjc_fragment_my, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layer = view.findViewById<Layer>(R.id.hhjc_fragment_my_login_layer)
        val vipIv = view.findViewById<ImageView>(R.id.hhjc_fragment_my_vip_iv)
        ivHead = view.findViewById(R.id.hhjc_fragment_my_head_iv)
        tvNickName = view.findViewById(R.id.hhjc_fragment_my_nickname_tv)
        tvVipTime = view.findViewById(R.id.hhjc_fragment_my_update_time_tv)
        val rv = view.findViewById<RecyclerView>(R.id.hhjc_fragment_my_rv)

        val adapter = RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
            override fun itemClick(data: RowItemData) {
                val intent = when (data.key) {
                    "常见问题" -> {
                        Intent(activity, WebViewActivity::class.java).apply {
                            putExtra("title", data.key)
                        }
                    }
                    "问题反馈" -> {
                        Intent(activity, SuggestionActivity::class.java)
                    }
                    "系统设置" -> {
                        Intent(activity, SettingActivity::class.java)
                    }
                    else -> {
                        Intent(activity, AboutUsActivity::class.java)
                    }
                }
                // activity is null once the fragment is detached, and then the tap does nothing.
                activity?.startActivity(intent)
            }
        })
        rv.apply {
            layoutManager = LinearLayoutManager(this@MyFragment.context)
            this.adapter = adapter

        }

        // A missing loginRps, data or user gives a null user, which makes the card show the
        // default nickname below.
        val user = loginRps?.data?.user
        val nickname = user?.nickname
            ?: getString(R.string.hhjc_fragment_my_nick_default)
        tvNickName.text = nickname
        val expire =
            String.format(getString(R.string.hhjc_vip_time), user?.vip_end)
        // The expiry string is built even when it is not shown. The tip replaces it when there is
        // no user or vip_type is 0; for example, vip_type 0 shows the tip whatever vip_end holds.
        tvVipTime.text = if (user == null || user.vip_type == 0)
            getString(R.string.hhjc_fragment_my_tip) else expire
        // A null head, as when logged out, leaves the round default avatar placeholder in place.
        Glide.with(this@MyFragment)
            .load(user?.head)
            .placeholder(R.mipmap.hhjc_user_avatar_default)
            .circleCrop()
            .into(ivHead)
        layer.setOnClickListener(ClickProxy {
            if (loginRps != null)
                startActivity(Intent(activity, UserEditActivity::class.java))
            else {
                // Sets the shared loginSuccessToMain flag before launching login. The slide-up
                // animation pair must follow startActivity to apply to that transition.
                loginSuccessToMain = true
                startActivity(Intent(activity, LoginActivity::class.java))

                activity?.overridePendingTransition(
                    R.anim.hhjc_bottom_enter, R.anim.hhjc_bottom_exit
                )
            }
        })

        vipIv.setOnClickListener(ClickProxy {
            startActivity(Intent(activity, RechargeActivity::class.java))
        })
    }

    override fun onResume() {
        super.onResume()
        // The views used here are assigned in onViewCreated, which runs before onResume, so the
        // lateinit fields are set. This block repeats the binding there and must be kept in step
        // with it.
        if (notifyUserUpdate) {
            notifyUserUpdate = false
            val user = loginRps?.data?.user
            val nickname = user?.nickname
                ?: getString(R.string.hhjc_fragment_my_nick_default)
            tvNickName.text = nickname
            val expire = String.format(getString(R.string.hhjc_vip_time), user?.vip_end)
            tvVipTime.text = if (user == null || user.vip_type == 0)
                getString(R.string.hhjc_fragment_my_tip) else expire
            Glide.with(this@MyFragment)
                .load(user?.head)
                .placeholder(R.mipmap.hhjc_user_avatar_default)
                .circleCrop()
                .into(ivHead)
        }
    }
}
