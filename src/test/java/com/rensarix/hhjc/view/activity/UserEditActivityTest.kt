/*
 * Walks the profile editor through binding an inviter, uploading avatars and renaming, and checks
 * each result on the backend through HttpHelper().userInfo(). The invite dialog is used twice,
 * first with an unknown code and then with user 2's code. The toast record is reset between tries,
 * so each wait only sees the new answer. The avatar is picked twice through the picker dialog with
 * results fed back by receiveResult. The nickname is checked on the server after the screen is
 * left through the back button.
 */
package com.rensarix.hhjc.view.activity

import com.rensarix.hhjc.passClickInterval
import android.widget.ImageView
import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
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
        login()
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

        // bind the inviter: a wrong code, then user 2's invite code, which the row shows
        row(rv, "我的邀请人").performClick()
        val bind = ShadowDialog.getLatestDialog()
        // HH999999 matches no user, so the backend refuses it. HH100002 is the code that newUser
        // gives user id 2, "HH" followed by 100000 + 2.
        for (code in listOf("HH999999", "HH100002")) {
            passClickInterval()
            bind.findViewById<EditText>(R.id.invite_et_pid).setText(code)
            bind.findViewById<View>(R.id.invite_btn_invite).performClick()
            // Any toast counts, since the refusal and the success answer with different messages,
            // and reset clears the count for the next round.
            waitFor { ShadowToast.shownToastCount() > 0 }
            ShadowToast.reset()
        }
        // pid holds the inviter's id, not the code, so binding HH100002 gives 2.
        assertEquals(2, runBlocking { HttpHelper().userInfo() }.data!!.pid)
        assertEquals("HH100002", row(rv, "我的邀请人").findViewById<TextView>(R.id.item_row_tv_value).text.toString())

        // two picked avatars are uploaded; the second one shows
        val head = activity.findViewById<ImageView>(R.id.user_edit_iv_head)
        // Uploading twice shows that the head image follows the latest upload rather than the
        // first.
        for (name in listOf("avatar1.png", "avatar2.png")) {
            head.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.pickimage_tv_image).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult
            val image = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
            // Each upload must finish before the next pick, or the two results could arrive out of
            // order.
            waitFor { ShadowToast.getTextOfLatestToast() == "上传成功" }
            ShadowToast.reset()
        }
        // The Glide tag on the view is read as text and must name the second file.
        assertTrue(head.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().contains("avatar2.png"))

        // a new nickname, then leave: both are saved on the server
        row(rv, "昵称").findViewById<EditText>(R.id.item_row_et_right).setText("新昵称")
        activity.findViewById<View>(R.id.activity_actionbar_iv_back).performClick()
        waitFor { activity.isFinishing }
        val user = runBlocking { HttpHelper().userInfo() }.data!!
        assertEquals("新昵称", user.nickname)
        // The head field holds the URL that the upload returned, under the backend's uploads path,
        // instead of the default static/pic/head_ address.
        assertTrue(user.head.contains("/uploads/"))
    }
}
