/*
 * Shows a paged list of Video items, each row with its title and a Glide-loaded image, and opens a
 * screen that depends on the global configRps and loginRps when a row is tapped. Paging 3 feeds
 * items through the DiffUtil callback, which matches rows by video_id. Each holder keeps the last
 * Video it was bound to, because its click listener is set up once and must act on whatever item
 * the recycled row now shows.
 */
package com.dalnoren.hhjc.view.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.response.Video
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.activity.RechargeActivity
import com.dalnoren.hhjc.view.activity.VideoDetailActivity
import com.dalnoren.hhjc.view.activity.VideoPlayActivity

class VideoListAdapter : PagingDataAdapter<Video, VideoListAdapter.VideoListHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by video_id, so paging updates move existing rows instead of rebuilding them;
         * contents use Video's equals, so any changed field rebinds the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video>() {
            override fun areItemsTheSame(
                oldItem: Video,
                newItem: Video
            ): Boolean = oldItem.video_id == newItem.video_id

            override fun areContentsTheSame(
                oldItem: Video,
                newItem: Video
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoListHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.hhjc_holder_video, parent, false)
        return VideoListHolder(view)
    }

    override fun onBindViewHolder(holder: VideoListHolder, position: Int) {
        // getItem gives null for placeholders that are not loaded yet, and such a row is not
        // bound.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class VideoListHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Stored per bind because the listener in init closes over the holder, not over a single
         * item.
         */
        private var video: Video? = null
        private val ivVideo = view.findViewById<ImageView>(R.id.hhjc_video_iv)
        private val tvVideo = view.findViewById<TextView>(R.id.hhjc_video_tv)
        fun bind(data: Video) {
            video = data
            tvVideo.text = data.title
            // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any
            // earlier request on this recycled ImageView.
            Glide.with(view).load(data.pic).into(ivVideo)
        }
        init {
            view.setOnClickListener(ClickProxy {
                // With no config loaded, a tap does nothing.
                if (configRps==null) return@ClickProxy
                // A logged-in user with isOpenVideo 0 and vip_type 0 goes to RechargeActivity;
                // with vip_type 1 they get VideoDetailActivity with pic and content extras; with
                // any other isOpenVideo value they go straight to playback.
                if (loginRps!=null){
                    // isOpenVideo == 0: videos are not open to everyone
                    if (configRps?.data?.isOpenVideo == 0){
                        if (loginRps?.data?.user?.vip_type == 0){
                            view.context.startActivity(Intent(view.context,RechargeActivity::class.java))
                        }else{
                            val intent = Intent(view.context, VideoDetailActivity::class.java)
                            intent.putExtra("pic",video?.pic)
                            intent.putExtra("content",video?.content)
                            view.context.startActivity(intent)
                        }
                    }else{
                        val intent = Intent(view.context, VideoPlayActivity::class.java)
                        intent.putExtra("video_id",video?.video_id)
                        view.context.startActivity(intent)
                    }
                }else{
                    // A guest with isOpenVideo 0 is sent to recharge, and otherwise to
                    // VideoPlayActivity with only the video_id extra.
                    if (configRps?.data?.isOpenVideo == 0){
                        view.context.startActivity(Intent(view.context,RechargeActivity::class.java))
                    }else{
                        val intent = Intent(view.context, VideoPlayActivity::class.java)
                        intent.putExtra("video_id",video?.video_id)
                        view.context.startActivity(intent)
                    }
                }
            })
        }
    }

}
