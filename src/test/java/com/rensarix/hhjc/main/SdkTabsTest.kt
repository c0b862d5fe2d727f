/*
 * Drives the bottom tabs that host SDK fragments: tab two shows a DJXDramaHomeFragment and tab
 * three a DPDrawFragment. Each fragment is found in the activity's fragment manager and awaited
 * until it is visible with a view. The drama tests turn on a static switch on TTRewardVideoAd or
 * TTAdNative for a single click. They turn it off in a finally block, because those class-level
 * flags would otherwise stay set for later tests.
 */
package com.rensarix.hhjc.main

import android.graphics.Color
import com.rensarix.hhjc.waitFor
import com.rensarix.hhjc.texts
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.rensarix.hhjc.idle
import com.bytedance.sdk.djx.model.DJXDramaHomeFragment
import com.bytedance.sdk.dp.DPDrawFragment
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.setLoginData
import org.junit.Assert.assertEquals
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
        waitFor("the drama home") { drama.isVisible && drama.view != null }
        // Rebuilt on each call, since an unlock changes the texts; a row is locked while its text
        // ends with "(locked)".
        val locked = { texts(drama.requireView()).filter { it.text.endsWith("(locked)") } }
        val before = locked().size
        // readable on the tab's black background
        assertTrue(locked().all { Color.luminance(it.currentTextColor) > 0.5f })
        // a reward video skipped before its end unlocks nothing
        TTRewardVideoAd.skipped = true
        try {
            locked().first().performClick()
            idle()
        } finally {
            TTRewardVideoAd.skipped = false
        }
        // Same count as before the skipped ad, so nothing was unlocked.
        assertEquals(before, locked().size)
        // With skipped false again, the first locked row is tapped once more; the wait passes as
        // soon as one row loses its marker.
        locked().first().performClick()
        waitFor("the unlock") { locked().size < before }
    }

    @Test
    fun dramaDetailOpenedAgainTakesItsDrawAdsFromTheNewBatch() {
        val activity = MainScreen.start()
        MainScreen.tab(activity, R.id.bottom_navigation_v_tab2)
        val drama = activity.supportFragmentManager.fragments.first { it is DJXDramaHomeFragment }
        waitFor("the drama home") { drama.isVisible && drama.view != null }
        // Finds a text by exact match; first throws NoSuchElementException when it is missing,
        // which fails the test at that step.
        val row = { text: String -> texts(drama.requireView()).first { it.text == text } }
        row("Episode 1").performClick()
        idle()
        // Back closes the detail, so the second tap opens it anew rather than reusing the open
        // one.
        row("Back").performClick()
        // the next batch has fewer ads than the closed detail took
        TTAdNative.drawAnswersOne = true
        try {
            row("Episode 1").performClick()
            idle()
        } finally {
            TTAdNative.drawAnswersOne = false
        }
        // Passes if any text under the drama home reads "Ad" after the reopen with the one-ad
        // answer.
        assertTrue(texts(drama.requireView()).any { it.text == "Ad" })
    }

    @Test
    fun shortVideoTabOpensTheContentSdkDrawFeed() {
        val activity = MainScreen.start()
        MainScreen.tab(activity, R.id.bottom_navigation_v_tab3)
        val draw = activity.supportFragmentManager.fragments.first { it is DPDrawFragment }
        waitFor("the draw feed") { draw.isVisible && draw.view != null }
        // The draw feed counts as open once its view holds a "Video" text.
        assertTrue(texts(draw.requireView()).any { it.text == "Video" })
    }
}
