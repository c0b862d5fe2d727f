/*
 * Shows and edits the signed-in user's profile. The row list and the avatar come from the cached
 * login user, and a dialog can bind an inviter code. Nickname edits stay in settings[0].value and
 * a new avatar URL stays in newHeadUrl. When the user leaves by onBack or the back key, both are
 * compared with the cached user, and any difference goes to updateUser. Each request shows
 * progressBar, collects a UserViewModel flow on the IO dispatcher and switches to Main to update
 * views. After a successful save, updateCacheUser rewrites the first entry of userListStore.
 */
package com.dalnoren.hhjc.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.RowItemData
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.notifyUserUpdate
import com.dalnoren.hhjc.model.proto.ProtoLoginData
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.LoginRps
import com.dalnoren.hhjc.model.userListStore
import com.dalnoren.hhjc.model.utils.toProto
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.RowItemAdapter
import com.dalnoren.hhjc.view.dialog.PicSelectDialog
import com.dalnoren.hhjc.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class UserEditActivity: BaseActivity() {

	private val viewModel: UserViewModel by viewModels()

	private lateinit var ivHead: ImageView

	/**
	 * Read once when the activity is constructed, so later changes to loginRps are not seen here;
	 * when it is null, every field falls back to an empty string.
	 */
	private val user =  loginRps?.data?.user

	/**
	 * Row order is relied on elsewhere: index 0 (nickname) is read when leaving, and index 3
	 * (inviter) is rewritten by bind.
	 */
	private val settings = arrayListOf(
		RowItemData(
			"昵称",
			value = user?.nickname ?: "",
			isUpdate = true
		),
		RowItemData(
			"绑定微信",
			value = "已绑定"
		),
		RowItemData(
			"我的邀请码",
			value = user?.code ?: "",
			icon = R.mipmap.hhjc_user_info_copy
		),
		RowItemData(
			"我的邀请人",
			value = if (user?.pid == 0) "未绑定" else user?.pid.toString(),
			icon = R.mipmap.hhjc_setting_arrow_right
		)
	)

	/**
	 * Starts equal to the cached head, so leaving counts as a change only after an upload
	 * succeeds.
	 */
	private var newHeadUrl = user?.head ?: ""


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.hhjc_activity_user_edit)
		setActionBarTitle("个人信息")

		ivHead = findViewById(R.id.hhjc_user_edit_head_iv)
		val recyclerView = findViewById<RecyclerView>(R.id.hhjc_user_edit_rv)

		adapter = RowItemAdapter(settings, object : RowItemAdapter.OnItemClickListener {
			override fun itemClick(data: RowItemData) {
				// Only the unbound inviter row reacts; once bind succeeds the value is no longer
				// "未绑定", so the dialog stops opening.
				if (data.key == "我的邀请人" && data.value == "未绑定") {
					val view = LayoutInflater.from(this@UserEditActivity)
						.inflate(R.layout.hhjc_ivit_code_input, FrameLayout(this@UserEditActivity))

					val input: EditText = view.findViewById(R.id.hhjc_dialog_invi_et)
					val btn: Button = view.findViewById(R.id.hhjc_dialog_invi_btn)

					val dialog = AlertDialog.Builder(this@UserEditActivity, R.style.AnimationDialogStyle)
						.setView(view)
						.create()
					dialog.show()

					// The dialog is dismissed right after bind returns, even when bind rejected an
					// empty code.
					btn.setOnClickListener(ClickProxy {
						bind(input)
						dialog.dismiss()
					})
					// Focusing the field before showSoftInput makes the keyboard appear for the
					// code entry.
					input.isFocusable = true
					input.requestFocus()
					val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
					inputManager.showSoftInput(input, 0)
				}
			}
		})

		recyclerView.layoutManager = LinearLayoutManager(this)
		recyclerView.adapter = adapter

		ivHead.setOnClickListener {
			pickImage()
		}

		Glide.with(this)
			.load(user?.head ?: "")
			.placeholder(R.mipmap.hhjc_user_avatar_default)
			.circleCrop()
			.into(ivHead)
	}

	private fun bind(editText: EditText) {
		val text = editText.text.toString()
		// Only a fully empty string is rejected, so a code of spaces still goes to the server.
		if (text == "") {
			toast(this, "不能为空")
			return
		}

		progressBar.show()
		lifecycleScope.launch(Dispatchers.IO) {
			viewModel.bindPid(text).collectLatest {
				withContext(Dispatchers.Main) {
					if (it.code == BaseRps.SUCCESS) {
						// Index 3 is the inviter row, so only that row is redrawn.
						settings[3].value = text
						adapter.notifyItemChanged(3)
					}
					toast(this@UserEditActivity, it.msg)
					progressBar.dismiss()
				}
			}
		}
	}

	private fun pickImage() {
		val dialog = PicSelectDialog(this, object: DialogClickListener {
			override fun onDialogClick(type: Int, data: Any) {
				// Both branches use the same crop, compress and 640x640 limits and differ only in
				// the image source; the result comes back through onActivityResult.
				if (type == PicSelectDialog.CAMERA) {
					ImagePicker.with(this@UserEditActivity)
						.cameraOnly()
						.crop()
						.compress(640)
						.maxResultSize(640, 640)
						.start()
				} else {
					ImagePicker.with(this@UserEditActivity)
						.galleryOnly()
						.crop()
						.compress(640)
						.maxResultSize(640, 640)
						.start()
				}
			}
		})
		dialog.show()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only resultCode is checked, so any RESULT_OK result is treated as a picked image; data!!
		// throws when the intent or its uri is null.
		when (resultCode) {
			Activity.RESULT_OK -> {
				val uri: Uri = data?.data!!
				progressBar.show()
				lifecycleScope.launch(Dispatchers.IO) {
					viewModel.upload(uri).collectLatest {
						withContext(Dispatchers.Main) {
							if (it.code == BaseRps.SUCCESS) {
								// The server URL is kept for updateUser, while the view shows the
								// local uri; a missing URL becomes "", which still differs from a
								// non-empty head.
								newHeadUrl = it.data?.url ?: ""
								Glide
									.with(this@UserEditActivity)
									.load(uri)
									.circleCrop()
									.into(ivHead)
							}
							toast(this@UserEditActivity, it.msg)
							progressBar.dismiss()
						}
					}
				}
			}
			ImagePicker.RESULT_ERROR -> {
				toast(this, ImagePicker.getError(data))
			}
			else -> {
				println("Task Cancelled")
			}
		}
	}

	override fun onBack(): Boolean {
		val nickname = user?.nickname ?: ""
		val head = user?.head ?: ""
		val name = settings[0].value
		// Example: cached nickname "A", row value "A", newHeadUrl equal to head gives true with no
		// request; renaming to "B" starts updateUser and returns false.
		if (name != nickname || newHeadUrl != head) {
			updateUser(name)
			return false
		}
		return true
	}

	private fun updateUser(name: String) {
		progressBar.show()
		lifecycleScope.launch(Dispatchers.IO) {
			viewModel.updateUser(name, newHeadUrl).collectLatest {
				withContext(Dispatchers.Main) {
					// The cached user is updated in place, so a later comparison finds no change.
					// On failure the activity stays open and leaving again retries.
					if (it.code == BaseRps.SUCCESS) {
						user?.nickname = name
						user?.head = newHeadUrl
						notifyUserUpdate = true
						progressBar.dismiss()
						finish()
						loginRps?.also { rps -> updateCacheUser(rps) }
					}
					toast(this@UserEditActivity, it.msg)
					progressBar.dismiss()
				}
			}
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		when (keyCode) {

			// Same check as onBack; the key is consumed while the save runs, otherwise default
			// back handling applies.
			KeyEvent.KEYCODE_BACK -> {
				val nickname = user?.nickname ?: ""
				val head = user?.head ?: ""
				val name = settings[0].value
				if (name != nickname || newHeadUrl != head) {
					updateUser(name)
					return true
				}
			}

		}
		return super.onKeyDown(keyCode, event)
	}

	private lateinit var adapter: RowItemAdapter

	private fun updateCacheUser(loginRps: LoginRps) {
		lifecycleScope.launch(Dispatchers.IO) {
			userListStore.updateData { datas ->
				val userData = loginRps.data
				val protoLoginData = ProtoLoginData
					.newBuilder()
					.setUser(userData?.user?.toProto())
					.setToken(userData?.token)
					.build()
				// Replaces the first stored login entry with the current user and token, or adds
				// one when the list is empty; other entries are kept.
				if (datas.datasCount > 0) {
					datas.toBuilder().setDatas(0, protoLoginData).build()
				} else {
					datas.toBuilder().addDatas(protoLoginData).build()
				}
			}
		}
	}

}
