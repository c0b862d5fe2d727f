package com.rensarix.hhjc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.UserStoreHelper
import com.rensarix.hhjc.model.response.LoginData
import com.rensarix.hhjc.model.setLoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Steps that every test shares

/** Runs what the main looper holds now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles the main looper, moving its clock on, until [condition] holds (network, coroutines and the
 * player run on other threads), at most 10 s.
 */
fun waitFor(what: String = "the condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // idleFor moves the looper clock on, so delayed posts run; the 10 s limit is measured in
        // wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // The sleep gives the other threads time to post their results back to the main looper.
        Thread.sleep(50)
    }
}

/** Lets ClickProxy take the next tap (it drops taps within 500 ms of wall time). */
fun passClickInterval() {
    idle()
    // 600 ms of wall time clears the 500 ms window with some margin; idle first runs the taps
    // already queued.
    Thread.sleep(600)
}

/** Every TextView under [view]. */
fun texts(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Logs the seeded user in against the stand-in backend; [kept] also stores it as LoginActivity does. */
fun login(kept: Boolean = false): LoginData {
    val data = runBlocking(Dispatchers.IO) { HttpHelper().login("13800000000", "123456") }.data!!
    setLoginData(data)
    if (kept) runBlocking(Dispatchers.IO) { UserStoreHelper().updateLoginUser(RuntimeEnvironment.getApplication(), data) }
    return data
}
