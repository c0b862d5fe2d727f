package com.rensarix.hhjc.model.chuanshanjia

import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun dramaEpisodeUnlocksAfterTheRewardAdReportsItsReward() {
        // configured as MainActivity configures the drama tab
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC, 5, DjxUnlockListener(GroMoreHelper(), activity)
        )
        val fragment = DJXSdk.factory().createDramaHome(DJXWidgetDramaHomeParams.obtain(config).showBackBtn(false)).fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        texts(fragment.requireView()).first { it.text.endsWith("(locked)") }.performClick()
        idle()
        assertTrue(texts(fragment.requireView()).none { it.text.endsWith("(locked)") })
    }

    @Test
    fun splashCallbackRunsOnceTheSplashCloses() {
        var rendered = false
        SplashAdManager.loadSplashAd(activity) { rendered = it }
        idle()
        assertTrue(rendered)
        val container = FrameLayout(activity)
        var closed = 0
        SplashAdManager.showSplashAd(activity, container) { closed++ }
        assertEquals(1, container.childCount)
        idle()
        assertEquals(1, closed)
    }
}
