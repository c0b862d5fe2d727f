/*
 * Bottom sheet that lists a video's episodes in a five-column grid and lets the caller mark the
 * one now playing. The constructor fills the title and update count from the detail and hands the
 * episode list and the listener to VideoEpisodeAdapter. setPlayEpisode then passes a position to
 * that adapter and scrolls the grid to it.
 */
package com.dalnoren.hhjc.view.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.VDetailData
import com.dalnoren.hhjc.model.utils.dp2px
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.VideoEpisodeAdapter
import com.dalnoren.hhjc.view.widget.GridItemDecoration

class EpisodeDialog(activity: AppCompatActivity, detail: VDetailData?, clickListener: DialogClickListener) :
    BottomSheetDialog(activity) {

    /**
     * Both lateinit fields are assigned in init, so setPlayEpisode can use them as soon as the
     * constructor returns.
     */
    private lateinit var rvEpisode: RecyclerView
    private lateinit var episodeAdapter: VideoEpisodeAdapter

    init {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.hhjc_dialog_episode_select, FrameLayout(activity))
        setContentView(view)

        val closeIv = view.findViewById<ImageView>(R.id.hhjc_dialog_episode_close_iv)
        val titleTv = view.findViewById<TextView>(R.id.hhjc_dialog_episode_title_tv)
        val updateTv = view.findViewById<TextView>(R.id.hhjc_dialog_episode_update_tv)
        rvEpisode = view.findViewById(R.id.hhjc_video_episode_rv)

        titleTv.text = detail?.title
        updateTv.text = activity.getString(R.string.hhjc_update_to).format(detail?.update_num)

        // A null detail or a null list falls back to an empty list, which leaves the grid with no
        // items.
        val videoList = detail?.video_list ?: arrayListOf()
        episodeAdapter = VideoEpisodeAdapter(this, clickListener, videoList)

        // The 6 dp gap is converted to pixels for the decoration.
        rvEpisode.addItemDecoration(GridItemDecoration(activity.dp2px (6f)))
        // Five cells per row, so 12 episodes fill two full rows and two cells of a third.
        rvEpisode.layoutManager = GridLayoutManager(activity, 5)
        rvEpisode.adapter = episodeAdapter

        closeIv.setOnClickListener { dismiss() }
    }

    /**
     * The position goes to the adapter first, and the grid then scrolls that cell into view.
     */
    fun setPlayEpisode(position: Int) {
        episodeAdapter.setPlayEpisode(position)
        rvEpisode.scrollToPosition(position)
    }
}
