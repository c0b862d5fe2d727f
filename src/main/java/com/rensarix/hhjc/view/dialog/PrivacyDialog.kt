/*
 * Consent prompt whose description text holds two clickable titles, with agree and disagree
 * buttons below. Every user action is reported with one of the companion action codes, and the
 * dialog closes only after agree or disagree.
 */
package com.rensarix.hhjc.view.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.spannableString
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.SpanClickListener

class PrivacyDialog(private val activity: AppCompatActivity, private val clickListener: DialogClickListener) : AlertDialog(activity, R.style.NoBackgroundDialogStyle) {

    /**
     * AGREEMENT_PRIVACY carries the tapped title as its value; AGREE and DISAGREE carry an empty
     * string.
     */
    companion object {
        const val AGREEMENT_PRIVACY = 0
        const val AGREE = 1
        const val DISAGREE = 2
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, FrameLayout(activity))
        setContentView(contentView)
        // Back presses and outside taps cannot close it, so the user must pick agree or disagree.
        setCancelable(false)

        val tvDesc = contentView.findViewById<TextView>(R.id.agreement_tv_desc)
        val tvDisagree = contentView.findViewById<TextView>(R.id.agreement_tv_disagree)
        val tvAgree = contentView.findViewById<TextView>(R.id.agreement_tv_agree)


        val text = activity.getString(R.string.agreement_privacy_tip)
        val clickableList = arrayListOf("《用户协议》", "《隐私政策》")

        // Tapping a title leaves the dialog open; the listener gets the tapped text, for example
        // the first entry of clickableList.
        tvDesc.text = spannableString(text, activity.resources.getColor(R.color.green_03), clickableList, object : SpanClickListener {
            override fun onClick(text: String) {
                clickListener.onDialogClick(AGREEMENT_PRIVACY, text)
            }
        })
        // Without LinkMovementMethod the clickable spans in tvDesc would not receive taps.
        tvDesc.movementMethod = LinkMovementMethod.getInstance()

        tvAgree.setOnClickListener(ClickProxy {
            clickListener.onDialogClick(AGREE, "")
            dismiss()
        })

        tvDisagree.setOnClickListener(ClickProxy {
            clickListener.onDialogClick(DISAGREE, "")
            dismiss()
        })

    }
}
