/*
 * Bottom sheet that lists a video's episodes in a five-column grid, built entirely in init from
 * the detail passed in. Episode clicks go from VideoEpisodeAdapter straight to the listener, since
 * the dialog only hands the adapter itself and the listener. Afterwards the owner calls
 * setPlayEpisode to pass the playing episode number to the same adapter, and notifyDataChange to
 * swap in a fresh episode list.
 */
package com.rensarix.hhjc.view.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.dp2px
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.VideoEpisodeAdapter
import com.rensarix.hhjc.view.widget.GridItemDecoration

class EpisodeDialog(activity: AppCompatActivity, detail: VDetailData?, clickListener: DialogClickListener) : BottomSheetDialog(activity, R.style.NoDarkBottomSheetDialogStyle) {

    private var rvEpisode: RecyclerView? = null
    private var episodeAdapter: VideoEpisodeAdapter? = null

    init {

        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_episode_select, FrameLayout(activity))
        setContentView(contentView)

        val ivClose =contentView.findViewById<ImageView>(R.id.episode_select_iv_close)
        val tvTitle =contentView.findViewById<TextView>(R.id.episode_select_tv_title)
        val tvUpdateTo =contentView.findViewById<TextView>(R.id.episode_select_tv_update_to)
        rvEpisode =contentView.findViewById<RecyclerView>(R.id.episode_select_rv_list)

        tvTitle.text = detail?.title
        tvUpdateTo.text = String.format(activity.getString(R.string.update_to), detail?.update_num)



        // A null detail yields an empty list, so the sheet still opens, with an empty grid.
        val list: List<PlayVideo> = detail?.video_list ?: arrayListOf()
        episodeAdapter = VideoEpisodeAdapter(this@EpisodeDialog, clickListener,list)

        rvEpisode?.apply {
            val space = dp2px(activity, 6f)
            val verticalSpace = dp2px(activity, 3f)
            // The decoration and the GridLayoutManager below both use 5 columns, so change them
            // together.
            addItemDecoration(GridItemDecoration(5, space, verticalSpace))

            layoutManager = GridLayoutManager(activity, 5)
            adapter = episodeAdapter
        }

        ivClose.setOnClickListener { dismiss() }


    }


    fun setPlayEpisode(num: Int) {
        episodeAdapter?.setPlayEpisode(num, rvEpisode)
    }

    /**
     * Refreshes positions from 0 for as many items as the new list holds; for example, 12 episodes
     * refresh positions 0 to 11.
     */
    fun notifyDataChange(detail: VDetailData){
        episodeAdapter?.setDataList(detail.video_list)
        episodeAdapter?.notifyItemRangeChanged(0, detail.video_list.size)
    }


}
