/*
 * Feeds an endlessly scrolling image strip. It reports Int.MAX_VALUE items, so the list
 * practically never ends, and every position binds the same login_bg image into an inflated
 * ImageView holder.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R

class ImageLoopAdapter : RecyclerView.Adapter<ImageLoopAdapter.ImageLoopHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageLoopAdapter.ImageLoopHolder {
        println("ImageLoopAdapter onCreateViewHolder")
        return ImageLoopHolder(LayoutInflater.from(parent.context).inflate(R.layout.holder_image_loop, parent, false))
    }

    override fun onBindViewHolder(holder: ImageLoopHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // onBindViewHolder ignores the position, so every index from 0 to Int.MAX_VALUE - 1 shows
        // the same picture.
        return Int.MAX_VALUE
    }

    inner class ImageLoopHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind() {
            (view as ImageView).setImageResource(R.mipmap.login_bg)
        }
    }

}
