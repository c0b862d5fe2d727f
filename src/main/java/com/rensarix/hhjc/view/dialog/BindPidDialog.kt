package com.rensarix.hhjc.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener

/**
 * Dialog that collects a code from the user and hands it to the listener with action 0. It never
 * dismisses itself, so the caller decides when to close it.
 */
class BindPidDialog(private val activity: AppCompatActivity, private val clickListener: DialogClickListener) : Dialog(activity, R.style.AnimationDialogStyle) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_invite_code_input, FrameLayout(activity))
        setContentView(contentView)

        val etPid = contentView.findViewById<EditText>(R.id.invite_et_pid)
        val btnInvite = contentView.findViewById<Button>(R.id.invite_btn_invite)

        btnInvite.setOnClickListener(ClickProxy {
            val pid =  etPid.text.toString()
            when {
                // Only an exactly empty string is rejected, so whitespace-only input still reaches
                // the listener.
                pid == "" -> toast(activity, "邀请码不能为空")
                else -> clickListener.onDialogClick(0, pid)
            }
        })


        // Focus is requested after the click handler is set, so the field is ready for typing as
        // soon as the dialog shows.
        etPid.isFocusable = true
        etPid.isFocusableInTouchMode = true
        etPid.requestFocus()

    }
}
