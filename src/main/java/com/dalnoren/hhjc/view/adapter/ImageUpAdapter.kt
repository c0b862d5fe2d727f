/*
 * Backs the image slots on the suggestion screen. Each list entry is either an image source loaded
 * through Glide or an empty string that stands for the add-image slot. Taps go back to the
 * SuggestionActivity, which owns the list and carries out upload and delete.
 */
package com.dalnoren.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.SuggestionActivity

class ImageUpAdapter(private val list: List<String>, private val activity: SuggestionActivity) : RecyclerView.Adapter<ImageUpAdapter.ImageUpHolder>() {
    inner class ImageUpHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val ivImage: ImageView = view.findViewById(R.id.hhjc_holder_suggestion_image)
        private val ivImageDelete: ImageView = view.findViewById(R.id.hhjc_holder_suggestion_image_delete)

        init {
            // The listener reads mData when the tap happens, after bind has set it. Only the empty
            // add slot starts an upload, and a tap before any bind does nothing because mData is
            // still null.
            view.setOnClickListener(ClickProxy {
                if (mData == "") {
                    activity.uploadImage()
                }
            })
            ivImageDelete.setOnClickListener(ClickProxy {
                // p is the position stored by the most recent bind, so delete targets the entry
                // this holder last showed.
                activity.deleteImage(p)
            })
        }

        private var mData: String? = null
        private var p: Int = 0

        fun bind(data: String, position: Int) {
            mData = data
            p = position
            // The add slot hides the delete icon and shows the local placeholder instead of
            // loading anything through Glide.
            if (data == "") {
                ivImageDelete.visibility = View.GONE
                ivImage.setImageResource(R.mipmap.hhjc_suggestion_add_image)
            } else {
                ivImageDelete.visibility = View.VISIBLE
                Glide.with(view).load(data).into(ivImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUpHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.hhjc_holder_image_upload, parent, false)
        return ImageUpHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ImageUpHolder, position: Int) {
        holder.bind(list[position], position)
    }
}
