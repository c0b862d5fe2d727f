/*
 * Collects feedback text, an optional contact and uploaded images, and submits them through
 * UserViewModel. uploadImage opens a picker dialog, onActivityResult uploads the chosen image, and
 * the returned URL is inserted at the front of the shared images list that ImageUpAdapter
 * displays. The send handler submits only the entry at index 0, which is the most recent upload
 * because uploads are inserted at the front. Each request shows progressBar, and its observer
 * dismisses it.
 */
package com.rensarix.hhjc.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.dp2px
import com.rensarix.hhjc.model.hhjcLog
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.ImageUpAdapter
import com.rensarix.hhjc.view.dialog.PicSelectDialog
import com.rensarix.hhjc.view.widget.GridItemDecoration
import com.rensarix.hhjc.viewmodel.UserViewModel

class SuggestionActivity : BaseActivity() {
    private val viewModel by viewModels<UserViewModel>()
    private lateinit var adapter: ImageUpAdapter
    /**
     * Starts with one entry, so the list is never empty before any upload and images[0] always
     * exists when sending.
     */
    private val images = arrayListOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestion)
        setActionBarTitle("问题反馈")
        val etContent = findViewById<EditText>(R.id.suggestion_et_content)
        val etContact = findViewById<EditText>(R.id.suggestion_et_contact)
        val btnSend = findViewById<Button>(R.id.suggestion_btn_send)
        val rv = findViewById<RecyclerView>(R.id.suggestion_rv_images)
        // Four columns here match the span count of 4 given to the GridLayoutManager on the next
        // line.
        rv?.addItemDecoration(GridItemDecoration(4, dp2px(6.0F), dp2px(3.0F)))
        rv?.layoutManager = GridLayoutManager(this, 4)
        adapter = ImageUpAdapter(images, this)
        rv.adapter = adapter

        btnSend.setOnClickListener(ClickProxy {
            // Only an exactly empty string is rejected, so whitespace-only content still gets
            // sent.
            if (etContent.text.toString() == "") {
                toast(this, getString(R.string.content_cannot_empty))
                return@ClickProxy
            }
            // When there is no login, nothing is submitted; the user opens LoginActivity and must
            // tap send again afterwards.
            if (loginData == null) {
                startActivityFromBottom(this, Intent(this, LoginActivity::class.java))
            } else {
                progressBar.show()
                val result = viewModel.suggestion(
                    this,
                    etContact.text.toString(),
                    images[0], etContent.text.toString()
                )
                // only attach one observer per live data instance
                if (!result.hasObservers()) {
                    // A second observer on the same LiveData would run finish, toast and dismiss
                    // twice for one response.
                    result.observe(this, Observer {
                        if (it.code == BaseRps.SUCCESS) {
                            // The toast and dismiss below still run after finish, because finish
                            // does not stop this callback.
                            finish()
                        }
                        toast(this, it.msg)
                        progressBar.dismiss()
                    })
                }
            }
        })

    }

    fun uploadImage() {
        PicSelectDialog(this, object : DialogClickListener{
            override fun onDialogClick(type: Int, data: Any) {
                if (type == PicSelectDialog.CAMERA) {
                    // compress caps the file size in kilobytes and maxResultSize caps width and
                    // height at 640 pixels, for both the camera and gallery branches.
                    ImagePicker.with(this@SuggestionActivity)
                        .cameraOnly()
                        .crop()
                        .compress(640)
                        .maxResultSize(640, 640)
                        .start()
                } else {
                    ImagePicker.with(this@SuggestionActivity)
                        .galleryOnly()
                        .crop()
                        .compress(640)
                        .maxResultSize(640, 640)
                        .start()
                }
            }
        }).show()
    }

    /**
     * p must be a valid index in images, or removeAt throws IndexOutOfBoundsException before the
     * adapter is notified.
     */
    fun deleteImage(p: Int) {
        images.removeAt(p)
        adapter.notifyItemRemoved(p)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The branch is chosen by resultCode alone, not requestCode, so any activity result
        // reaching this method is handled as a picker result.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // On RESULT_OK the intent must carry a Uri, because the not-null assertion throws
                // otherwise.
                data?.data!!.run {
                    progressBar.show()
                    val result = viewModel.uploadImage(
                        this@SuggestionActivity, this
                    )
                    if (!result.hasObservers()) {
                        result.observe(this@SuggestionActivity, Observer {
                            // A null URL in a successful response is stored as an empty string at
                            // index 0.
                            if (it.code == BaseRps.SUCCESS) it.data?.url.run {
                                images.add(0, this ?: "")
                                adapter.notifyItemInserted(0)
                            }
                            toast(this@SuggestionActivity, it.msg)
                            progressBar.dismiss()
                        })
                    }
                }
            }

            ImagePicker.RESULT_ERROR -> toast(this, ImagePicker.getError(data))

            else -> hhjcLog("Task Cancelled")
        }
    }
}
