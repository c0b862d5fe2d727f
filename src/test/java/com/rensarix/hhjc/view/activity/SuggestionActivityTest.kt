/*
 * Exercises the feedback screen: an empty submission is refused, an image is picked through the
 * picker dialog and uploaded, and then text and a contact are sent. Robolectric's shadow records
 * the gallery intent instead of launching it, and receiveResult feeds back a file URI from the
 * cache directory. Position 0 of the image list is the add slot, so one uploaded image brings the
 * adapter count to two.
 */
package com.rensarix.hhjc.view.activity

import com.rensarix.hhjc.passClickInterval
import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.setLoginData
import org.junit.After
import org.junit.Assert.assertEquals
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
class SuggestionActivityTest {

    @Before
    fun setUp() {
        BackendServer.start(18765)
        login()
    }

    @After
    fun tearDown() {
        setLoginData(null)
    }


    @Test
    fun emptyFeedbackIsRefusedAndFeedbackWithAnUploadedImageIsSent() {
        val activity = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        val send = activity.findViewById<android.view.View>(R.id.suggestion_btn_send)
        send.performClick()
        // The expected text comes from a string resource, not from a server reply.
        assertEquals(activity.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast())

        // the add slot > PicSelectDialog > gallery > a picked image
        val rv = activity.findViewById<RecyclerView>(R.id.suggestion_rv_images)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.pickimage_tv_image).performClick()
        // nextStartedActivityForResult returns the intent the dialog started, so the result can be
        // sent back with the same intent.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Four bytes are enough: the backend refuses only a missing or empty file part and stores
        // the bytes as given.
        val image = File(activity.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The count reaches two only after the upload answers, so waiting on it also orders the
        // toast check after the upload.
        waitFor { rv.adapter!!.itemCount == 2 }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.suggestion_et_content).setText("播放卡顿")
        activity.findViewById<EditText>(R.id.suggestion_et_contact).setText("13800000000")
        passClickInterval()
        send.performClick()
        waitFor { activity.isFinishing }
        // The toast shows the message the backend returns when it stores a suggestion.
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
    }
}
