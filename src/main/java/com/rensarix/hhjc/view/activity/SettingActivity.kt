/*
 * Shows a settings list in a RecyclerView and sends each row tap to another screen or, for the
 * "清除缓存" row, to a confirmation dialog. That row displays the shared cacheSize value. onCreate
 * fetches the size through SettingViewModel when it is not yet known, and a confirmed clear resets
 * it and shows "0". The "个人资料" row and the logout button appear only when loginData is non-null. A
 * confirmed logout goes through the view model and notifyLogout before MainActivity is started.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.RowItemData
import com.rensarix.hhjc.model.cacheSize
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.RowItemAdapter
import com.rensarix.hhjc.view.dialog.ConfirmDialog
import com.rensarix.hhjc.viewmodel.SettingViewModel

class SettingActivity : BaseActivity() {
    private val viewModel: SettingViewModel by viewModels()
    /**
     * The "清除缓存" row takes whatever cacheSize holds when the activity is constructed, so a size
     * loaded later reaches the row only through updateCache.
     */
    private var settings: ArrayList<RowItemData> = arrayListOf(
        RowItemData(
            key = "清除缓存", cacheSize
        ), RowItemData(key = "关于我们"), RowItemData(
            key = "常见问题"
        ), RowItemData(key = "问题反馈")
    )

    /**
     * Built lazily, so getString runs on the first tap and not while the activity is still being
     * constructed.
     */
    private val confirmDialog by lazy(initializer = {
        ConfirmDialog(this,
            getString(R.string.are_you_sure_to_logout),
            object : DialogClickListener {
                override fun onDialogClick(type: Int, data: Any) {
                    viewModel.logOut(this@SettingActivity, this@SettingActivity)
                    notifyLogout()
                    startActivity(Intent(this@SettingActivity, MainActivity::class.java))
                }
            })
    })
    private val clearCacheDialog by lazy(initializer = {
        ConfirmDialog(this,
            getString(R.string.are_you_sure_to_clear_cache),
            object : DialogClickListener {
                override fun onDialogClick(type: Int, data: Any) {
                    val mLiveData = viewModel.clearDataCache(this@SettingActivity, this@SettingActivity)
                    // If the view model hands back a LiveData that already has an observer, no
                    // second one is attached, so repeated confirmations don't stack observers that
                    // each reset the row.
                    if (!mLiveData.hasObservers()) {
                        mLiveData.observe(this@SettingActivity) {
                            cacheSize = ""
                            // The row is set to "0" directly rather than by measuring the cache
                            // again.
                            updateCache("0")
                        }
                    }
                }
            })
    })

    private lateinit var adapter: RowItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        setActionBarTitle("设置")

        val btnLogOut = findViewById<Button>(R.id.setting_btn_logout)
        val rvList = findViewById<RecyclerView>(R.id.setting_rv_list)

        if (loginData != null) {
            // Inserted at index 0 so the profile row comes first; settings belongs to this
            // activity instance, so each creation inserts it once.
            settings.add(0, RowItemData(key = "个人资料"))
            btnLogOut.visibility = View.VISIBLE
        }

        adapter = RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
            override fun itemClick(data: RowItemData) {
                // The cache row opens a dialog instead of a screen, so it returns before an Intent
                // is built.
                if (data.key == "清除缓存") {
                    clearCacheDialog.show()
                    return
                }
                val mIntent = when (data.key) {
                    "个人资料" -> {
                        Intent(this@SettingActivity, UserEditActivity::class.java)
                    }

                    "关于我们" -> {
                        Intent(this@SettingActivity, AboutUsActivity::class.java)
                    }

                    "常见问题" -> {
                        Intent(this@SettingActivity, WebViewActivity::class.java).apply {
                            // The row key doubles as the "title" extra for the web page screen.
                            putExtra("title", data.key)
                        }
                    }

                    "问题反馈" -> {
                        Intent(this@SettingActivity, SuggestionActivity::class.java)
                    }

                    else -> {
                        // Any key not matched above falls back to the about screen.
                        Intent(this@SettingActivity, AboutUsActivity::class.java)
                    }
                }
                startActivity(mIntent)
            }
        })
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        // An empty cacheSize means no size has been read yet (or the cache was cleared since), so
        // the size is computed and stored in the shared cacheSize, and later openings reuse it
        // instead of recomputing.
        if (cacheSize == "") {
            val mLiveData = viewModel.getDataCache(this, this)
            mLiveData.observe(this) {
                cacheSize = it
                updateCache(it)
            }
        }
        btnLogOut.setOnClickListener {
            confirmDialog.show()
        }
    }

    private fun updateCache(cache: String) {
        // updateItem finds the row by its key, so this string must match the key used in settings
        // exactly.
        adapter.updateItem("清除缓存", cache)
    }
}
