/*
 * Shows a spinner tinted from the colour resource id passed in. It cannot be cancelled, so the
 * caller must dismiss it, since back presses and outside taps are disabled.
 */
package com.rensarix.hhjc.view.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.rensarix.hhjc.R

class LoadingDialog(private val activity: Activity, private val colorId: Int) : AlertDialog(activity, R.style.NoDarkDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, FrameLayout(activity))
        val progressBar = contentView.findViewById<ProgressBar>(R.id.loading_progress_bar)
        // colorId must be a colour resource id, not a colour value, because it is resolved through
        // resources.getColor.
        progressBar.indeterminateTintList = ColorStateList.valueOf(activity.resources.getColor(colorId))
        setContentView(contentView)
        setCancelable(false)

    }
}
