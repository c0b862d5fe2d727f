/*
 * Shows a recharge dialog that cannot be cancelled by back press or an outside tap. It lists
 * packages in a horizontal RecyclerView and passes the chosen package's config_id to the caller's
 * DialogClickListener. The list starts with three null placeholders until MainViewModel.vipConfig
 * fills it. A successful load preselects the first package into selectConfig, and adapter
 * callbacks overwrite it later.
 */
package com.rensarix.hhjc.view.dialog

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.RechargeConfig
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.activity.LoginActivity
import com.rensarix.hhjc.view.adapter.RechargeAdapter
import com.rensarix.hhjc.viewmodel.MainViewModel

class RechargeDialog(val activity: AppCompatActivity, private val viewModel: MainViewModel, private val clickListener: DialogClickListener) : AlertDialog(activity, R.style.AnimationDialogStyle) {
    /**
     * This is the package the unlock button reports. It stays null until a load returns at least
     * one package or the adapter reports a pick.
     */
    var selectConfig: RechargeConfig? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, not the layout's own root.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_recommend, FrameLayout(activity))
        setContentView(view)
        // Only the close icon or a completed unlock can dismiss the dialog.
        setCancelable(false)

        val closeView = view.findViewById<ImageView>(R.id.recharge_recommend_iv_close)
        val btnRecharge = view.findViewById<Button>(R.id.recharge_recommend_btn_unlock)
        val rvList = view.findViewById<RecyclerView>(R.id.recharge_recommend_rv_package_list)
        val divider = DividerItemDecoration(view.context, DividerItemDecoration.HORIZONTAL)
        val drawable: Drawable? = ResourcesCompat.getDrawable(view.context.resources, R.drawable.shape_divider4_transparent, null)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        rvList.addItemDecoration(divider)
        rvList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        closeView.setOnClickListener(ClickProxy {
            this.dismiss()
        })

        btnRecharge.setOnClickListener {
            if (selectConfig == null) {
                return@setOnClickListener
            }

            // If no one is logged in, the login screen opens and this dialog stays shown with its
            // selection kept.
            if (loginData == null) {
                activity.startActivityFromBottom(Intent(activity, LoginActivity::class.java))
                return@setOnClickListener
            }

            // The first argument, 0, is the only type this dialog sends.
            this.clickListener.onDialogClick(0, selectConfig?.config_id ?: 0)
            this.dismiss()
        }

        // Three empty placeholder items until the config is loaded
        val rechargeConfig = arrayListOf<RechargeConfig?>(null, null, null)
        val adapter = RechargeAdapter(rechargeConfig, true)
        adapter.setOnAdapterListener(object : AdapterActionListener {
            override fun onAdapterAction(type: Int, data: Any?) {
                selectConfig = data as RechargeConfig
            }
        })
        rvList.adapter = adapter

        // 充值套餐
        viewModel.vipConfig(this).observe(this) { rps ->
            if (rps.code == BaseRps.SUCCESS) {
                val configs = rps.data?.recharge_config ?: arrayListOf()
                adapter.setData(configs)
                if (configs.isNotEmpty()) {
                    selectConfig = configs[0]
                }
            } else {
                activity.toast(rps.msg)
            }
        }
    }
}
