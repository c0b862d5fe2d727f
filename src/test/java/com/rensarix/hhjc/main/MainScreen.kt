package com.rensarix.hhjc.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.activity.MainActivity
import com.rensarix.hhjc.view.dialog.PrivacyDialog
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives MainActivity as a user would, for the tests of the start and the main tabs. */
object MainScreen {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run until the condition holds (network and coroutines run elsewhere). */
    fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    fun privacyDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it is PrivacyDialog && it.isShowing }

    fun mainShown(activity: MainActivity) =
        activity.findViewById<View>(R.id.main_constraint_bottom).visibility == View.VISIBLE &&
            activity.supportFragmentManager.fragments.any { it.isVisible }

    /** Launches the app; agrees to the privacy terms if they are asked for; waits for the tabs. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("the privacy dialog or the tabs") { privacyDialog() != null || mainShown(activity) }
        privacyDialog()?.findViewById<View>(R.id.agreement_tv_agree)?.performClick()
        waitFor("the tabs") { mainShown(activity) }
        return activity
    }

    fun tab(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
