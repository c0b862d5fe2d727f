package com.rensarix.hhjc.main

import android.app.Dialog
import android.view.View
import com.rensarix.hhjc.R
import com.rensarix.hhjc.idle
import com.rensarix.hhjc.view.activity.MainActivity
import com.rensarix.hhjc.view.dialog.PrivacyDialog
import com.rensarix.hhjc.waitFor
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Drives MainActivity as a user would, for the tests of the start and the main tabs. */
object MainScreen {

    /**
     * Dismissed dialogs from earlier starts stay in ShadowDialog's list. Only the latest one that
     * is still showing counts.
     */
    fun privacyDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it is PrivacyDialog && it.isShowing }

    fun mainShown(activity: MainActivity) =
        activity.findViewById<View>(R.id.main_constraint_bottom).visibility == View.VISIBLE &&
            activity.supportFragmentManager.fragments.any { it.isVisible }

    /** Launches the app; agrees to the privacy terms if they are asked for; waits for the tabs. */
    fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A first start shows the dialog and a later start goes straight to the tabs. Waiting for
        // either covers both.
        waitFor("the privacy dialog or the tabs") { privacyDialog() != null || mainShown(activity) }
        // With no dialog shown, the safe calls make this a no-op.
        privacyDialog()?.findViewById<View>(R.id.agreement_tv_agree)?.performClick()
        waitFor("the tabs") { mainShown(activity) }
        return activity
    }

    fun tab(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }
}
