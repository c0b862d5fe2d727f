/*
 * Shows a settings list whose rows depend on login state, computes the cache size in the
 * background before attaching the list, and routes row taps to cache clearing or other screens.
 * The logout button asks for confirmation first. On confirmation it clears the global login,
 * raises the refresh flags, opens the main screen and drops the first stored user. Row positions
 * shift by one when logged out, so every index-based update checks `loginRps` again.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.RowItemData
import com.dalnoren.hhjc.model.getUserListStore
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.notifyCollect
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.model.utils.DataCleanUtil
import com.dalnoren.hhjc.view.adapter.RowItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity() {
    /**
     * Mutable backing list for the adapter; rows are removed in `onCreate` and values are edited
     * in place later.
     */
    val settings = arrayListOf(
        RowItemData("个人资料", "", 0, false, R.mipmap.hhjc_setting_arrow_right),
        RowItemData("清除缓存", "", 0, false, R.mipmap.hhjc_setting_arrow_right),
        RowItemData("关于我们", "", 0, false, R.mipmap.hhjc_setting_arrow_right),
        RowItemData("注销账户", "", 0, false, R.mipmap.hhjc_setting_arrow_right),
    )

    /**
     * Assigned in `onCreate` before any coroutine below reads it.
     */
    lateinit var adapter: RowItemAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_setting)
        setActionBarTitle("设置")
        val outBtn = findViewById<Button>(R.id.hhjc_setting_user_logout)
        val recyclerView = findViewById<RecyclerView>(R.id.hhjc_setting_rv)
        if (loginRps == null) {
            // Without a login, drop the profile entry and (after the shift) the account deletion entry
            settings.removeAt(0)
            // Index 2 is right only because `removeAt(0)` runs first, leaving three rows with the
            // cache row at 0.
            settings.removeAt(2)
            outBtn.visibility = View.GONE
        }
        adapter = RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
            override fun itemClick(data: RowItemData) {
                if (data.key == "清除缓存") {
                    // Clearing runs on the IO dispatcher; only the row update switches back to
                    // Main, as adapter notifications must run on the UI thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        clearCache()
                        withContext(Dispatchers.Main) {
                            // The cache row is at 0 when logged out (profile row removed) and at 1
                            // when logged in.
                            if (loginRps == null) {
                                settings[0].value = "0"
                                adapter.notifyItemChanged(0)
                            } else {
                                settings[1].value = "0"
                                adapter.notifyItemChanged(1)
                            }
                        }
                    }
                    // Skips the `when` below so a cache tap never opens a screen.
                    return
                }
                when (data.key) {
                    "个人资料" -> {
                        val i = Intent(this@SettingActivity, UserEditActivity::class.java)
                        startActivity(i)
                    }

                    "注销账户" -> {
                        val i = Intent(this@SettingActivity, LogOffActivity::class.java)
                        startActivity(i)
                    }

                    else -> {
                        val i = Intent(this@SettingActivity, AboutUsActivity::class.java)
                        startActivity(i)
                    }
                }
            }
        })
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ResourcesCompat.getDrawable(resources, R.drawable.hhjc_shape_divider, null)
            ?.let { divider.setDrawable(it) }
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The size is read off the main thread, and the adapter is attached only afterwards, so
        // the list first draws with the size already in place.
        lifecycleScope.launch(Dispatchers.IO) {
            val size = DataCleanUtil.getTotalCacheSize(this@SettingActivity)
            if (loginRps == null) {
                settings[0].value = size
            } else {
                settings[1].value = size
            }
            withContext(Dispatchers.Main) {
                recyclerView.adapter = adapter
            }
        }
        outBtn.setOnClickListener {
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        // With a non-null root, `inflate` attaches the layout to the new `FrameLayout` and returns
        // that frame, so the lookups below search inside it.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.hhjc_dialog_confirm, FrameLayout(this))
        val dialog = AlertDialog.Builder(this, R.style.AnimationDialogStyle)
            .setView(dialogView)
            .create()
        val title = dialogView.findViewById<TextView>(R.id.hhjc_dialog_confirm_title)
        val tvCancel = dialogView.findViewById<TextView>(R.id.hhjc_dialog_confirm_cancel)
        val tvYes = dialogView.findViewById<TextView>(R.id.hhjc_dialog_confirm_yes)
        title.text = getString(R.string.hhjc_confirm_title_logout)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        tvYes.setOnClickListener {
            // Clearing the global login and setting both flags lets other screens see the change
            // when they next check them.
            loginRps = null
            notifyCollect = true
            notifyUserUpdate = true
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            removeCacheUser()
            dialog.dismiss()
        }
        dialog.show()
    }

    internal fun clearCache() {
        DataCleanUtil.clearAllCache(this)
    }

    /**
     * Removes the first entry of the stored user list. An empty list is written back unchanged
     * rather than failing on `removeDatas(0)`.
     */
    private fun removeCacheUser() {
        lifecycleScope.launch(Dispatchers.IO) {
            getUserListStore(this@SettingActivity).updateData {
                return@updateData if (it.datasCount > 0)
                    it.toBuilder().removeDatas(0).build()
                else
                    it.toBuilder().build()
            }
        }
    }
}
