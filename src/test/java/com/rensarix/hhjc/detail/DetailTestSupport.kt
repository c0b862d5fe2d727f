package com.rensarix.hhjc.detail

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Shared steps of the detail / unlock / VIP / share tests

/** Idles the main looper (and moves its clock on) until [cond] holds, at most 10 s. */
fun waitUntil(what: String, cond: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000L
    while (!cond()) {
        if (System.nanoTime() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}

/** Lets ClickProxy take the next tap (it drops taps within 500 ms of wall time). */
fun passClickInterval() {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(600)
}

/** The app's config from the stand-in backend, as the start loads it (ads on). */
fun loadConfig() {
    configRps = runBlocking(Dispatchers.IO) { HttpHelper().getConfig("1.0") }
}

/** Logs the seeded user in against the stand-in backend. */
fun login() {
    val rps = runBlocking(Dispatchers.IO) { HttpHelper().login("13800000000", "123456") }
    setLoginData(rps.data)
}

/** The page view the pager shows at adapter position [position], or null before it is laid out. */
fun ViewPager2.pageAt(position: Int): View? =
    (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
