/*
 * Bottom sheet offering camera, gallery or cancel. All three rows route through the same onClick,
 * which reports the choice as an action code and then always closes the sheet.
 */
package com.rensarix.hhjc.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener

/**
 * 拍照或从手机相册中选择对话框
 */
class PicSelectDialog(activity: AppCompatActivity, private val clickListener: DialogClickListener) : BottomSheetDialog(activity), View.OnClickListener {

    /**
     * Action codes sent as the first argument of onDialogClick; the value argument is always 0.
     */
    companion object {
        const val CAMERA = 0
        const val PHOTO_PICK = 1
    }


    init {

        val contentView =LayoutInflater.from(activity).inflate(R.layout.dialog_pickimage, FrameLayout(activity))
        setContentView(contentView)

        val tvCamera = contentView.findViewById<TextView>(R.id.pickimage_tv_camera)
        val tvImage = contentView.findViewById<TextView>(R.id.pickimage_tv_image)
        val tvCancel = contentView.findViewById<TextView>(R.id.pickimage_tv_cancel)

        tvCamera.setOnClickListener(ClickProxy(this))
        tvImage.setOnClickListener(ClickProxy(this))
        tvCancel.setOnClickListener(ClickProxy(this))

    }


    /**
     * Cancel matches no branch, so it only dismisses without a callback; for the other two rows
     * the listener runs before dismiss.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.pickimage_tv_camera -> clickListener.onDialogClick(CAMERA, 0)
            R.id.pickimage_tv_image -> clickListener.onDialogClick(PHOTO_PICK, 0)
        }
        dismiss()
    }

}
