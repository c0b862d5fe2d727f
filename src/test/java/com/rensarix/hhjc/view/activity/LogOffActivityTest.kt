/*
 * Drives the account-closing screen under Robolectric against a local backend and checks that
 * closing signs the user out both in the app and on the server. setUp starts the backend and logs
 * in through the shared helper, and tearDown clears the in-memory login so the next test starts
 * signed out.
 */
package com.rensarix.hhjc.view.activity

import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import android.view.View
import android.widget.CheckBox
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogOffActivityTest {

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
    fun closingTheAccountLogsOutAndTheOldTokenIsRefused() {
        val old = loginData!!
        val activity = Robolectric.buildActivity(LogOffActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.logoff_cb_agreement).isChecked = true
        activity.findViewById<View>(R.id.logoff_btn_logoff).performClick()
        // The close request finishes off the main thread, so the test waits until the app has
        // cleared its login before it reads the toast and the started activity.
        waitFor { loginData == null }
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The old token is put back only to show that the server refuses it: account deletion
        // drops every token of that user, so user info answers 1001.
        setLoginData(old)
        assertEquals(1001, runBlocking { HttpHelper().userInfo() }.code)
    }
}
