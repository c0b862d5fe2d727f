/*
 * Shows a two-choice dialog that reports LEAVE or WATCH, together with the unLocked flag, to the
 * DialogClickListener, and dismisses itself after either choice. Calling showUnlockNext sets the
 * flag and rewrites the title and leave text. Those text changes appear only after onCreate has
 * bound the views.
 */
package com.rensarix.hhjc.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.DialogClickListener

class RewardDialog(private val activity: AppCompatActivity, private val clickListener: DialogClickListener) : AlertDialog(activity, R.style.AnimationDialogStyle) {
    /**
     * These views are bound in onCreate and are null before it, so showUnlockNext uses
     * null-checked calls on them.
     */
    private var tvTitle: TextView? = null
    private var tvDesc: TextView? = null
    private var tvLeave: TextView? = null

    /**
     * This flag is sent as the data argument of both callbacks. Only showUnlockNext sets it, and
     * nothing resets it to false.
     */
    private var unLocked  = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_ad_unlock_episode, FrameLayout(activity))
        setContentView(view)
        setCancelable(false)

        tvTitle = view.findViewById(R.id.ad_unlock_tv_title)
        tvDesc = view.findViewById(R.id.ad_unlock_tv_desc)
        val tvWatch = view.findViewById<TextView>(R.id.ad_unlock_tv_watch)
        tvLeave = view.findViewById(R.id.ad_unlock_tv_leave)
        tvLeave?.setOnClickListener {
            this.clickListener.onDialogClick(LEAVE, unLocked)
            this.dismiss()
        }

        tvWatch.setOnClickListener {
            this.clickListener.onDialogClick(WATCH, unLocked)
            this.dismiss()
        }
    }

    /**
     * If this runs before onCreate, only the flag changes.
     */
    fun showUnlockNext() {
        unLocked = true
        tvDesc?.visibility = View.GONE
        tvTitle?.text = activity.resources.getString(R.string.are_you_sure_to_unlock_next)
        tvLeave?.text = activity.resources.getString(R.string.watch_unlock_video)
    }


    companion object {
        const val LEAVE = 0
        const val WATCH = 1
    }
}
