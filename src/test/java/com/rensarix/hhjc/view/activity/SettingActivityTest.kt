/*
 * Checks the settings screen's clear-cache row and logout button under Robolectric against a local
 * backend. setUp logs in with the login also written to the store and blanks the shared cacheSize.
 * The test waits for the screen to compute a size, clears the cache through the confirm dialog,
 * then logs out through a second confirm dialog. Rows are found by their key text among the
 * RecyclerView's laid-out children.
 */
package com.rensarix.hhjc.view.activity

import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.cacheSize
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendServer.start(18765)
        // The first wait looks for a non-empty value, so blanking cacheSize makes sure that the
        // value it sees was computed by this screen.
        cacheSize = ""
        // logged in as LoginActivity leaves it: in memory and in the login store
        login(kept = true)
    }

    @After
    fun tearDown() {
        setLoginData(null)
        cacheSize = ""
    }


    /**
     * Only children currently attached to the RecyclerView are searched, so a row outside the
     * laid-out area is not found and first throws NoSuchElementException.
     */
    private fun row(rv: RecyclerView, key: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_row_tv_key).text == key }

    private fun value(rv: RecyclerView, key: String) =
        row(rv, key).findViewById<TextView>(R.id.item_row_tv_value).text.toString()

    @Test
    fun clearCacheShowsTheNewSizeAndLogOutReturnsToMain() {
        // An 8 KiB file makes sure that the measured size is not zero before clearing.
        File(app.cacheDir, "cached.bin").writeBytes(ByteArray(8 * 1024))
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.setting_rv_list)
        waitFor { value(rv, "清除缓存") != "" }
        assertNotEquals("0", value(rv, "清除缓存"))

        row(rv, "清除缓存").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv_yes).performClick()
        waitFor { value(rv, "清除缓存") == "0" }
        // listFiles gives null when the directory is gone, so isNullOrEmpty accepts a removed
        // directory as well as an emptied one.
        assertTrue(app.cacheDir.listFiles().isNullOrEmpty())

        activity.findViewById<View>(R.id.setting_btn_logout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv_yes).performClick()
        // The in-memory login is already cleared when the click returns, while the stored copy is
        // removed later, which is why the final check waits.
        assertNull(loginData)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        waitFor { runBlocking { UserStoreHelper().getLoginUser(app) } == null }
    }
}
