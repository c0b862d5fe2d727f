/*
 * Dialog asking the user to accept the user agreement and the privacy policy. Its views are built
 * in onCreate, so they exist only once the dialog is shown. Tapping either bracketed title reports
 * AGREEMENT_PRIVACY with that title's text. The buttons report AGREE or DISAGREE with an empty
 * string and then close the dialog.
 */
package com.dalnoren.hhjc.view.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.utils.spannableString
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.SpanClickListener

class PrivacyDialog(
    private val activity: AppCompatActivity,
    private val clickListener: DialogClickListener
) : AlertDialog(activity, R.style.NoBackgroundDialogStyle) {

    companion object {
        const val AGREEMENT_PRIVACY = 0
        const val AGREE = 1
        const val DISAGREE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.hhjc_dialog_agreement, FrameLayout(activity))
        setContentView(view)
        // Back presses and outside taps are ignored, so the two buttons are the only way out.
        setCancelable(false)

        val content = view.findViewById<TextView>(R.id.hhjc_dialog_agreement_title_content)
        val disagree = view.findViewById<TextView>(R.id.hhjc_agreement_disagree_tv)
        val agree = view.findViewById<TextView>(R.id.hhjc_agreement_agree_tv)

        // The two bracketed titles and the green_03 colour are passed to spannableString, and its
        // listener forwards whichever title was tapped.
        content.text = activity.getString(R.string.hhjc_dialog_agreement_title_content).spannableString(
            activity.resources.getColor(R.color.green_03), arrayListOf("《用户协议》", "《隐私政策》"),
            object : SpanClickListener {
                override fun onClick(text: String) {
                    clickListener.onDialogClick(AGREEMENT_PRIVACY, text)
                }
            }
        )
        // Clickable spans receive touches only with LinkMovementMethod set; without it, taps on
        // the titles would do nothing.
        content.movementMethod = LinkMovementMethod.getInstance()

        agree.setOnClickListener(
            ClickProxy(View.OnClickListener {
                clickListener.onDialogClick(AGREE, "")
                // The listener is called before dismiss, and span taps never close the dialog.
                dismiss()
            })
        )
        disagree.setOnClickListener(
            ClickProxy(View.OnClickListener {
                clickListener.onDialogClick(DISAGREE, "")
                dismiss()
            })
        )
    }
}
