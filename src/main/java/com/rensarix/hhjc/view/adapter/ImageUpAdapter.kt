/*
 * Lists image entries for the suggestion screen. An empty entry is the add-image slot, and any
 * other entry is loaded with Glide and shown with a delete icon. Taps go back to
 * SuggestionActivity: uploadImage for the add slot and deleteImage with the bound position for a
 * delete.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.SuggestionActivity

class ImageUpAdapter(private val list: MutableList<String>, private val activity: SuggestionActivity)
    : RecyclerView.Adapter<ImageUpAdapter.ImageUpHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ImageUpHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageUpHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.holder_image_upload, parent, false)
        return ImageUpHolder(view)
    }

    inner class ImageUpHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private var mData: String? = null
        private val ivImage: ImageView = view.findViewById(R.id.image_upload_iv)
        private val ivImageDelete: ImageView = view.findViewById(R.id.image_upload_iv_delete)
        /**
         * Holds the position from the latest bind, and the delete click uses it. It keeps that
         * value until onBindViewHolder runs again for this holder.
         */
        private var p = 0

        init {
            // Listeners are set once per holder and read mData and p at click time, so they act on
            // whatever was bound last.
            view.setOnClickListener(ClickProxy {
                if (mData == "") {
                    activity.uploadImage()
                }
            })
            ivImageDelete.setOnClickListener(ClickProxy { activity.deleteImage(p) })
        }

        fun getView(): View {
            return view
        }

        fun bind(data: String, position: Int) {
            mData = data
            p = position
            // The add slot hides the delete icon, so only real images offer a delete tap.
            if (mData == "") {
                ivImageDelete.visibility = View.GONE
                ivImage.setImageResource(R.mipmap.suggestion_image_add)
            } else {
                ivImageDelete.visibility = View.VISIBLE
                Glide.with(view).load(mData).into(ivImage)
            }
        }
    }

}
