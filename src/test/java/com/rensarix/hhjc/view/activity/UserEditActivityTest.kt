package com.rensarix.hhjc.view.activity

import com.rensarix.hhjc.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserEditActivityTest {

    @Before
    fun setUp() {
        BackendServer.start(18765)
        setLoginData(runBlocking { HttpHelper().login("13800000000", "123456") }.data!!)
    }

    @After
    fun tearDown() {
        setLoginData(null)
    }


    private fun row(rv: RecyclerView, key: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_row_tv_key).text == key }

    @Test
    fun avatarAndNicknameAreSavedOnLeavingAndTheInviterIsBound() {
        val activity = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.user_edit_rv_list)

        // bind the inviter (user 2's invite code)
        row(rv, "我的邀请人").performClick()
        val bind = ShadowDialog.getLatestDialog()
        bind.findViewById<EditText>(R.id.invite_et_pid).setText("HH100002")
        bind.findViewById<View>(R.id.invite_btn_invite).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        assertEquals(2, runBlocking { HttpHelper().userInfo() }.data!!.pid)

        // a picked avatar is uploaded
        activity.findViewById<View>(R.id.user_edit_iv_head).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pickimage_tv_image).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val image = File(activity.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { ShadowToast.getTextOfLatestToast() == "上传成功" }

        // a new nickname, then leave: both are saved on the server
        row(rv, "昵称").findViewById<EditText>(R.id.item_row_et_right).setText("新昵称")
        activity.findViewById<View>(R.id.activity_actionbar_iv_back).performClick()
        waitFor { activity.isFinishing }
        val user = runBlocking { HttpHelper().userInfo() }.data!!
        assertEquals("新昵称", user.nickname)
        assertTrue(user.head.contains("/uploads/"))
    }
}
