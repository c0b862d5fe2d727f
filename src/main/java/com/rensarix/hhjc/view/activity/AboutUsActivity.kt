/*
 * Shows the app's version name above a three-row list, and handles row taps by matching each row's
 * title text: one row opens a web page, one opens the app's store listing, and one only shows a
 * toast. A hidden tap counter on the version label sets the shared showPhoneLogin flag.
 * launchAppDetail builds the store intent and catches any failure to launch it.
 */
package com.rensarix.hhjc.view.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.RowItemData
import com.rensarix.hhjc.model.showPhoneLogin
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.adapter.RowItemAdapter

class AboutUsActivity : BaseActivity() {

    /**
     * Row titles double as the keys matched in itemClick, so renaming one here without changing
     * its when branch leaves that row doing nothing.
     */
    private val settings = arrayListOf(
        RowItemData("联系我们", "", 0, RowItemData.ROW_TYPE_DEFAULT),
        RowItemData("给个好评", "", 0, RowItemData.ROW_TYPE_DEFAULT),
        RowItemData("版本更新", "", 0, RowItemData.ROW_TYPE_DEFAULT)
    )
    /**
     * Counts taps on the version label for the life of this activity instance and is never reset.
     */
    private var clickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        setActionBarTitle("关于我们")
        val versionName = findViewById<TextView>(R.id.about_us_tv_app_version_name)
        val rv = findViewById<RecyclerView>(R.id.about_us_rv_list)
        val adapter = RowItemAdapter(dataList = settings, object : RowItemAdapter.OnItemClickListener {
            override fun itemClick(data: RowItemData) {
                when (data.key) {
                    "版本更新" -> {
                        toast(this@AboutUsActivity, "已经是最新版本")
                    }
                    "联系我们" -> {
                        val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
                        intent.putExtra("title", data.key)
                        startActivity(intent)
                    }
                    "给个好评" -> {
                        // An empty market package leaves the choice of store app to the system.
                        launchAppDetail(this@AboutUsActivity, packageName, "")
                    }
                    else -> {}
                }
            }
        })
        versionName.text = packageManager.getPackageInfo(packageName, 0).versionName
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        // Tapping the version name repeatedly unlocks phone-number login
        versionName.setOnClickListener {
            // The post-increment compares the old value, so the unlock fires on the seventh tap
            // only; later taps push the count past 6 and never match again.
            if (clickCount++ == 6){
                showPhoneLogin = true
                toast(this,"手机号登录已解锁")
            }
        }
    }

    /**
     * Does nothing when appPkg is empty; any exception from startActivity, such as no app handling
     * market URIs, is printed and not rethrown.
     */
    fun launchAppDetail(mContext: Context, appPkg: String, marketPkg: String) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
