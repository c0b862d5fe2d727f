/*
 * Bottom sheet with camera, gallery and cancel entries. All three route through onClick, which
 * reports CAMERA or PHOTO_PICK with a second argument of 0 and then closes the sheet. Cancel
 * reports nothing.
 */
package com.dalnoren.hhjc.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener

class PicSelectDialog(
    activity: AppCompatActivity,
    private val clickListener: DialogClickListener
) : BottomSheetDialog(activity), View.OnClickListener {

    /**
     * These codes are the first argument the listener receives from this dialog.
     */
    companion object {
        const val CAMERA = 0
        const val PHOTO_PICK = 1
    }

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.hhjc_dialog_pickimage, FrameLayout(activity))
        setContentView(view)

        val camera = view.findViewById<TextView>(R.id.hhjc_dialog_pickimage_camera)
        val photo = view.findViewById<TextView>(R.id.hhjc_dialog_pickimage_image)
        val cancel = view.findViewById<TextView>(R.id.hhjc_dialog_pickimage_cancel)

        // Each view gets its own ClickProxy around this dialog, so every tap ends in onClick.
        camera.setOnClickListener(ClickProxy(this))
        photo.setOnClickListener(ClickProxy(this))
        cancel.setOnClickListener(ClickProxy(this))
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.hhjc_dialog_pickimage_camera -> {
                clickListener.onDialogClick(CAMERA, 0)
            }
            R.id.hhjc_dialog_pickimage_image -> {
                clickListener.onDialogClick(PHOTO_PICK, 0)
            }
        }
        // This runs for any id, including cancel, so every tap closes the sheet.
        dismiss()
    }
}
