/*
 * Shows one video's picture and text, both taken from the launching intent's "pic" and "content"
 * extras.
 */
package com.dalnoren.hhjc.view.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R

class VideoDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_video_detail)
        setActionBarTitle("视频详情")
        val iv = findViewById<ImageView>(R.id.hhjc_video_detail_iv)
        val tv = findViewById<TextView>(R.id.hhjc_video_detail_tv)
        val pic = intent.getStringExtra("pic")
        val content = intent.getStringExtra("content")
        // Glide loads the picture URL or path asynchronously and binds it to the image view.
        Glide.with(this).load(pic).into(iv)
        tv.text = content
    }
}
