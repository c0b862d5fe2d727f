/*
 * Checks the hidden switch on the about screen. Six taps on the version text leave showPhoneLogin
 * false, and the seventh sets it. A LoginActivity built afterwards then shows login_tv_phone_login
 * and hides login_tv_wx.
 */
package com.rensarix.hhjc.view.activity

import android.view.View
import android.widget.TextView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.showPhoneLogin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @After
    fun tearDown() {
        // showPhoneLogin is a top-level value, so it is reset after the test to keep it from
        // reaching other tests.
        showPhoneLogin = false
    }

    @Test
    fun sevenTapsOnTheVersionTurnPhoneLoginOn() {
        showPhoneLogin = false
        configRps = null
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val version = about.findViewById<TextView>(R.id.about_us_tv_app_version_name)
        assertEquals("1.0.0", version.text.toString())
        // Six taps are one short of the threshold, so the flag must still be off.
        repeat(6) { version.performClick() }
        assertFalse(showPhoneLogin)
        version.performClick()
        assertTrue(showPhoneLogin)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_tv_phone_login).visibility)
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_tv_wx).visibility)
    }
}
