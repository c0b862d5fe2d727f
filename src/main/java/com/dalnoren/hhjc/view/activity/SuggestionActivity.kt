/*
 * Collects a feedback text, a contact line and images, then submits them through UserViewModel.
 * Images are picked from camera or gallery with ImagePicker, uploaded in onActivityResult, and the
 * URLs that come back are placed at the front of the images list that ImageUpAdapter also
 * displays. The send button submits the two text fields plus images[0]. Both network calls collect
 * on the IO dispatcher and switch to Main before touching views, and progressBar stays up until a
 * response arrives. uploadImage and deleteImage are public and work on the same list and adapter.
 */
package com.dalnoren.hhjc.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.setLoginSuccessToMain
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.ImageUpAdapter
import com.dalnoren.hhjc.view.dialog.PicSelectDialog
import com.dalnoren.hhjc.view.widget.GridItemDecoration
import com.dalnoren.hhjc.viewmodel.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class SuggestionActivity : BaseActivity() {

    private val viewModel: UserViewModel by viewModels()

    /**
     * Starts with one empty entry, and uploads insert at index 0, so that entry stays last and
     * images[0] is the newest uploaded URL, or the empty string when nothing was uploaded. The
     * adapter holds this same list, so each change here is paired with a notify call.
     */
    val images = arrayListOf<String>("")

    lateinit var adapter: ImageUpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_suggestion)
        setActionBarTitle("问题反馈")
        val content = findViewById<EditText>(R.id.hhjc_suggestion_content_et)
        val line = findViewById<EditText>(R.id.hhjc_suggestion_line_et)
        val send = findViewById<Button>(R.id.hhjc_suggestion_send_btn)
        val rv = findViewById<RecyclerView>(R.id.hhjc_suggestion_images_rv)


        // Sets a 6dp gap, converted to pixels, between items in a four-column grid.
        rv?.addItemDecoration(GridItemDecoration(dp2px(6F)))
        rv?.layoutManager = GridLayoutManager(this, 4)
        adapter = ImageUpAdapter(images, this)
        rv.adapter = adapter


        send.setOnClickListener(ClickProxy {
            // Only the content field is checked, so an empty contact line is still sent.
            if (content.text.toString() == "") {
                toast(this, getString(R.string.hhjc_input_null))
                return@ClickProxy
            }
            progressBar.show()
            lifecycleScope.launch(Dispatchers.IO) {

                // Only the first image is sent. After uploading a and then b, the list is [b, a,
                // ""], so b is submitted.
                viewModel.suggestion(line.text.toString(), images[0], content.text.toString())
                    .collectLatest {
                        withContext(Dispatchers.Main) {

                            // On success the screen closes. On code 1001 the login flag is cleared
                            // and LoginActivity opens with a slide animation.
                            if (it.code == BaseRps.SUCCESS) {
                                finish()
                            } else if (it.code == 1001) {
                                setLoginSuccessToMain(false)
                                startActivity(Intent(this@SuggestionActivity, LoginActivity::class.java))
                                overridePendingTransition(R.anim.hhjc_bottom_enter, R.anim.hhjc_bottom_exit)
                            }
                            // The message toast and the progress dismissal run for every response
                            // code, including after finish().
                            toast(this@SuggestionActivity, it.msg)
                            progressBar.dismiss()
                        }
                    }
            }
        })
    }

    fun uploadImage() {
        PicSelectDialog(this, object : DialogClickListener {
            override fun onDialogClick(type: Int, data: Any) {
                if (type == PicSelectDialog.CAMERA) {
                    // Both branches crop and apply the same compression and 640×640 size limit,
                    // differing only in the image source. The picked image comes back through
                    // onActivityResult.
                    ImagePicker.with(this@SuggestionActivity).cameraOnly().crop()
                        .compress(640)
                        .maxResultSize(
                            640,
                            640
                        )
                        .start()
                } else {
                    ImagePicker.with(this@SuggestionActivity).galleryOnly().crop()
                        .compress(640).maxResultSize(
                            640,
                            640
                        )
                        .start()
                }
            }

        }).show()
    }

    fun deleteImage(p: Int) {
        // p must be a valid index, because removeAt throws otherwise. Later entries shift left by
        // one.
        images.removeAt(p)
        adapter.notifyItemRemoved(p)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked and requestCode is ignored, so any successful result carrying
        // data is treated as a picked image.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val fileUri = data?.data
                val uri = fileUri!!

                progressBar.show()
                lifecycleScope.launch(Dispatchers.IO) {
                    viewModel.upload(uri)
                        .collectLatest {
                            withContext(Dispatchers.Main) {
                                if (it.code == BaseRps.SUCCESS) {
                                    // A response without data or url inserts an empty string at
                                    // the front.
                                    val url = it.data?.url ?: ""
                                    images.add(0, url)
                                    adapter.notifyItemInserted(0)
                                }
                                toast(this@SuggestionActivity, it.msg)
                                progressBar.dismiss()
                            }
                        }
                }
            }
            ImagePicker.RESULT_ERROR -> {
                toast(this, ImagePicker.getError(data))
            }
            else -> {
                // Any other result code, such as a cancelled pick, is only logged.
                println("Task Cancelled")
            }
        }
    }
}
