/*
 * Shows and edits the logged-in user's profile: a round avatar plus four rows built from loginData
 * when the activity is constructed. Tapping the avatar opens a camera-or-gallery choice. The
 * picked image returns through onActivityResult and is uploaded, and its server URL is kept in
 * newHeadUrl. Tapping the unbound inviter row opens a dialog whose code goes to bind, and tapping
 * the invite-code row copies it. On back, the nickname row and newHeadUrl are compared with the
 * login values; if either differs, updateUser saves both and the screen closes only when that save
 * succeeds.
 */
package com.rensarix.hhjc.view.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.UploadRps
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.model.RowItemData
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.RowItemAdapter
import com.rensarix.hhjc.view.dialog.BindPidDialog
import com.rensarix.hhjc.view.dialog.PicSelectDialog
import com.rensarix.hhjc.viewmodel.UserViewModel

class UserEditActivity : BaseActivity() {
    private val viewModel: UserViewModel by viewModels()
    private lateinit var adapter: RowItemAdapter

    private lateinit var ivHead: ImageView
    /**
     * Read once at construction, so later changes to loginData are not seen here; it is also the
     * baseline the back handlers compare against.
     */
    private val user = loginData?.user
    /**
     * Rows are found by their key string in itemClick, updateItem and getValue, so renaming a key
     * here must be matched there; only the first row uses ROW_TYPE_EDIT, and its value is what the
     * back handlers read.
     */
    private val settings = arrayListOf(
        RowItemData("昵称", user?.nickname ?: "", 0, RowItemData.ROW_TYPE_EDIT),
        RowItemData("绑定微信", "已绑定", 0, RowItemData.ROW_TYPE_TEXT),
        RowItemData("我的邀请码", user?.code ?: "", 0, RowItemData.ROW_TYPE_TEXT_COPY),
        RowItemData("我的邀请人", if (user?.pid == 0) "未绑定" else user?.pid.toString(), 0, RowItemData.ROW_TYPE_DEFAULT)
    )

    /**
     * Starts equal to the current head URL so an untouched avatar compares equal on back; only a
     * successful upload replaces it.
     */
    private var newHeadUrl = user?.head ?: ""

    //正在绑定的邀请码, 正在上传的头像
    private var bindCode = ""
    private var headUri: Uri? = null

    /**
     * Created on first use and then reused, so bind dismisses the same dialog instance that
     * itemClick showed.
     */
    private val bindPidDialog by lazy {
        BindPidDialog(this, DialogClickListener { _, data: Any ->
            bind(data as String)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_edit)
        setActionBarTitle("个人信息")
        ivHead = findViewById(R.id.user_edit_iv_head)
        val rvList = findViewById<RecyclerView>(R.id.user_edit_rv_list)
        adapter = RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
            override fun itemClick(data: RowItemData) {
                // Rows with any other key have no click action.
                when (data.key) {
                    "我的邀请人" -> {
                        // Binding is offered only while the row shows the unbound text; after a
                        // successful bind, updateItem replaces that text, so later taps do
                        // nothing.
                        if (data.value == "未绑定") {
                            //绑定邀请人
                            bindPidDialog.show()
                        }
                    }
                    "我的邀请码" -> {
                        val clipboard =
                            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Label", data.value)
                        clipboard.setPrimaryClip(clip)
                        this@UserEditActivity.toast("复制成功")
                    }
                }
            }
        })
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter

        ivHead.setOnClickListener {
            pickImage()
        }
        // Shows the URL from login data; after an upload the picked local file is shown instead.
        Glide.with(this)
            .load(user?.head ?: "")
            .placeholder(R.mipmap.user_avatar_default)
            .circleCrop()
            .into(ivHead)
    }

    fun bind(code: String) {
        progressBar.show()
        // Kept in a field because the observer below is attached only once and reads bindCode when
        // a reply arrives, so a retry with a new code still writes the latest code into the row.
        bindCode = code
        viewModel.bindPid(this, this, code).apply {
            // Prevents stacking observers if the view model returns the same LiveData on repeat
            // calls; each extra observer would toast and dismiss again.
            if (!hasObservers()) {
                observe(this@UserEditActivity, Observer<BaseRps> {
                    when {
                        it.code == BaseRps.SUCCESS -> {
                            adapter.updateItem("我的邀请人", bindCode)
                            bindPidDialog.dismiss()
                        }
                        // A not-logged-in reply while local login data exists clears the session
                        // and reopens MainActivity; without login data, only the toast runs.
                        it.code == BaseRps.NOT_LOGIN && loginData != null -> {
                            notifyLogout()
                            startActivity(Intent(this@UserEditActivity, MainActivity::class.java))
                            bindPidDialog.dismiss()
                        }
                    }
                    // Runs for every reply, success or not, so the progress bar shown above is
                    // always closed.
                    toast(it.msg)
                    progressBar.dismiss()
                })
            }
        }
    }

    /**
     * Both branches crop and cap the result at 640 by 640 and differ only in the image source; the
     * result arrives in onActivityResult.
     */
    private fun pickImage() {
        PicSelectDialog(this, DialogClickListener { index, _ ->
            if (index == PicSelectDialog.CAMERA) {
                ImagePicker.with(this)
                    .cameraOnly()
                    .crop()
                    .compress(640)
                    .maxResultSize(640, 640)
                    .start()
            } else {
                ImagePicker.with(this)
                    .galleryOnly()
                    .crop()
                    .compress(640)
                    .maxResultSize(640, 640)
                    .start()
            }
        }).show()
    }

    /**
     * Dispatch depends on resultCode alone, so any RESULT_OK result reaching this activity is
     * handled as a picked image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data!!
                headUri = fileUri
                progressBar.show()
                // A successful upload only updates newHeadUrl; the profile itself is saved later
                // from onBack or onKeyDown.
                viewModel.uploadImage(this, fileUri).apply {
                    if (!hasObservers()) {
                        observe(this@UserEditActivity, Observer<UploadRps> {
                            if (it.code == BaseRps.SUCCESS) {
                                // Only the server URL is kept for saving; the local file of the
                                // latest pick is what gets displayed.
                                newHeadUrl = it.data?.url ?: ""
                                Glide.with(this@UserEditActivity)
                                    .load(headUri)
                                    .circleCrop()
                                    .into(ivHead)
                            }
                            toast(it.msg)
                            progressBar.dismiss()
                        })
                    }
                }
            }
            ImagePicker.RESULT_ERROR -> {
                toast(ImagePicker.getError(data))
            }
            else -> {
                // Any other result code, including a cancel, is only logged.
                hhjcLog("Task Cancelled")
            }
        }
    }

    /**
     * Example: nickname changed from "a" to "b" with the avatar untouched fails the check, so
     * updateUser runs and false is returned; the screen then closes only once the save succeeds.
     */
    override fun onBack(): Boolean {
        val oldNickname = user?.nickname ?: ""
        val oldHead = user?.head ?: ""
        val nickname = adapter.getValue("昵称")

        if (nickname == oldNickname && newHeadUrl == oldHead) {
            return true
        }
        updateUser(nickname)
        return false
    }

    /**
     * Sends both fields even when only one changed; with no upload, newHeadUrl still holds the
     * original URL.
     */
    private fun updateUser(nickname: String) {
        progressBar.show()
        viewModel.updateUser(this, this, nickname, newHeadUrl).apply {
            if (!hasObservers()) {
                observe(this@UserEditActivity, Observer<BaseRps> {
                    when {
                        it.code == BaseRps.SUCCESS -> {
                            // Setting userLiveData notifies its observers that the profile
                            // changed; finish happens only here, so a failed save leaves the
                            // screen open.
                            userLiveData.value = 1
                            finish()
                        }
                        it.code == BaseRps.NOT_LOGIN && loginData != null -> {
                            notifyLogout()
                            startActivity(Intent(this@UserEditActivity, MainActivity::class.java))
                        }
                    }
                    toast(it.msg)
                    progressBar.dismiss()
                })
            }
        }
    }


    /**
     * Same change check as onBack, for the hardware back key; returning true consumes the key, so
     * the screen stays until updateUser finishes it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val oldNickname = user?.nickname ?: ""
            val oldHead = user?.head ?: ""
            val nickname = adapter.getValue("昵称")

            if (nickname == oldNickname && newHeadUrl == oldHead) {
                return super.onKeyDown(keyCode, event)
            }

            updateUser(nickname)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}
