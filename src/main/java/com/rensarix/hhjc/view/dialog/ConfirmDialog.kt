/*
 * Shows a yes/cancel prompt with a title supplied by the caller. Only the yes button reports back:
 * it calls the listener with action 0 and value 0, then closes the dialog. Cancel just closes it.
 */
package com.rensarix.hhjc.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.DialogClickListener

class ConfirmDialog(private val activity: AppCompatActivity, private val title: String, private val clickListener: DialogClickListener) : AlertDialog(activity, R.style.AnimationDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, FrameLayout(activity))
        setContentView(contentView)

        val tvTitle = contentView.findViewById<TextView>(R.id.confirm_tv_title)
        val tvCancel = contentView.findViewById<TextView>(R.id.confirm_tv_cancel)
        val tvYes = contentView.findViewById<TextView>(R.id.confirm_tv_yes)

        tvTitle.text = title
        // Cancel closes without calling the listener, so the caller sees the same thing as when
        // the dialog is dismissed by a back press.
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvYes.setOnClickListener {
            clickListener.onDialogClick(0, 0)
            dismiss()
        }
    }

}
