/*
 * Checks the My tab for a VIP user. setUp marks the backend account as VIP before the test logs
 * in, so the nickname and VIP end date shown must match the user returned by login. The test then
 * taps the five rows in order, checking which activity each one starts and its title extra. The
 * extra is null for rows that send none.
 */
package com.rensarix.hhjc.main

import com.rensarix.hhjc.login
import com.rensarix.hhjc.waitFor
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.setLoginData
import com.rensarix.hhjc.view.activity.LogOffActivity
import com.rensarix.hhjc.view.activity.SettingActivity
import com.rensarix.hhjc.view.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J10
@RunWith(RobolectricTestRunner::class)
class MyTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Marking VIP here, before login, lets the user returned by login already carry a vip_end
        // for the date assertion.
        BackendServer.start(18765).setVip("13800000000", true)
        setLoginData(null)
    }

    @Test
    fun vipUserSeesNicknameAndVipDateAndRowsOpenTheirScreens() {
        val user = login(kept = true).user
        val activity = MainScreen.start()
        MainScreen.tab(activity, R.id.bottom_navigation_v_tab4)
        // findViewById returns null until the tab's fragment has inflated its layout, so this
        // waits for the view to exist.
        waitFor("the my tab") { activity.findViewById<TextView>(R.id.my_tv_nickname) != null }

        assertEquals(user.nickname, activity.findViewById<TextView>(R.id.my_tv_nickname).text.toString())
        assertEquals(
            activity.getString(R.string.vip_time_to, user.vip_end),
            activity.findViewById<TextView>(R.id.my_tv_vip_time_to).text.toString()
        )

        val rows = activity.findViewById<RecyclerView>(R.id.my_rv_list)
        // Exactly five laid-out rows, one per entry of expected; any other count keeps waiting.
        waitFor("the rows") { rows.childCount == 5 }
        val expected = listOf(
            WebViewActivity::class.java.name to "会员福利",
            WebViewActivity::class.java.name to "用户协议",
            WebViewActivity::class.java.name to "隐私政策",
            SettingActivity::class.java.name to null,
            LogOffActivity::class.java.name to null,
        )
        // nextStartedActivity takes intents in start order, so each click is checked right after
        // it. getStringExtra gives null when no title was put, which matches the null entries.
        expected.forEachIndexed { i, (screen, title) ->
            rows.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen, started.component?.className)
            assertEquals(title, started.getStringExtra("title"))
        }
    }
}
