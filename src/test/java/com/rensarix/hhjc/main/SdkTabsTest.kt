package com.rensarix.hhjc.main

import backend.BackendServer
import com.bytedance.sdk.djx.model.DJXDramaHomeFragment
import com.bytedance.sdk.dp.DPDrawFragment
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.setLoginData
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J17, J18
@RunWith(RobolectricTestRunner::class)
class SdkTabsTest {

    @Before
    fun setUp() {
        BackendServer.start(18765)
        setLoginData(null)
    }

    @Test
    fun dramaTabUnlocksALockedEpisodeByRewardAd() {
        val activity = MainScreen.start()
        MainScreen.tab(activity, R.id.bottom_navigation_v_tab2)
        val drama = activity.supportFragmentManager.fragments.first { it is DJXDramaHomeFragment }
        MainScreen.waitFor("the drama home") { drama.isVisible && drama.view != null }
        val locked = { MainScreen.texts(drama.requireView()).filter { it.text.endsWith("(locked)") } }
        val before = locked().size
        locked().first().performClick()
        MainScreen.waitFor("the unlock") { locked().size < before }
    }

    @Test
    fun shortVideoTabOpensTheContentSdkDrawFeed() {
        val activity = MainScreen.start()
        MainScreen.tab(activity, R.id.bottom_navigation_v_tab3)
        val draw = activity.supportFragmentManager.fragments.first { it is DPDrawFragment }
        MainScreen.waitFor("the draw feed") { draw.isVisible && draw.view != null }
        assertTrue(MainScreen.texts(draw.requireView()).any { it.text == "Video" })
    }
}
