/*
 * Shows a vertical pager of a series' episodes, built from a VDetailData, and adds an ad page
 * after every fourth episode when ads are enabled. One VideoPlayingInfo is shared with every
 * episode holder, and its playingPosition marks the page that should play through the activity's
 * shared ExoPlayerHelper. startPlay and resume rebind pages so that holders see changes to that
 * position. Episode holders turn taps and player events into TYPE_ codes for the
 * AdapterActionListener. setDetail fills the list, and destroy hands the player back to the
 * activity and releases the ad helper.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.AdapterItem
import com.rensarix.hhjc.model.VideoPlayingInfo
import com.rensarix.hhjc.model.chuanshanjia.DrawAdHelper
import com.rensarix.hhjc.model.getExoPlayerHelper
import com.rensarix.hhjc.model.getScreenHeight
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.BasePagerPlayHolder
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.ExoPlayerHelper
import com.rensarix.hhjc.view.widget.DrawADLayout

class VideoPlayAdapter(activity: FragmentActivity, private val viewPager2: ViewPager2) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        // 收藏、取消收藏
        const val TYPE_COLLECT = 0

        // 分享
        const val TYPE_SHARE = 1

        // 充值
        const val TYPE_RECHARGE = 2

        // 跳转详情页
        const val TYPE_TO_DETAIL = 3

        // 详情页，跳转下一个
        const val TYPE_TO_DETAIL_NEXT = 4

        // 集数选择
        const val TYPE_EPISODE_SELECT = 5

        // 播放器暂停
        const val TYPE_PAUSE = 6

        // 播放器准备就绪
        const val TYPE_READY = 7

        // 请求播放地址
        const val TYPE_VIDEO_URL = 8
    }

    private var vDetail: VDetailData? = null

    private val playerHelper = activity.getExoPlayerHelper()

    /**
     * Shared with every DetailPlayHolder; playingPosition starts at -1, so no page counts as
     * playing until updatePlay or startPlay sets it.
     */
    private val playInfo = VideoPlayingInfo(-1, false, null, activity)

    /**
     * Episode items and ad items are mixed together, so adapter positions differ from episode
     * numbers once ads are inserted; getPositionByNum maps between them.
     */
    private var dataList: ArrayList<AdapterItem> = ArrayList()

    // 监听点击
    private var listener: AdapterActionListener? = null

    // 信息流广告
    private val drawAdHelper = DrawAdHelper()

    init {
        if (isShowAd()) {
            val context = viewPager2.context
            // The ad is rendered to the screen height minus this reserved layout dimension.
            val adHeight = context.resources.getDimension(R.dimen.dimen_video_detail_ad_layout)
            drawAdHelper.loadRenderDrawAd(context, context.getScreenHeight() - adHeight.toInt())
        }
    }

    // 本地最后一集
    var lastNum = 1
        /**
         * Only updatePlayNum raises it, and it never goes back down.
         */
        private set

    fun updatePlay(position: Int) {
        // Records the position without notifying, unlike startPlay, so no page is rebound.
        playInfo.playingPosition = position
    }

    // 开始播放
    fun startPlay(position: Int) {
        val oldPosition = playInfo.playingPosition

        if (position == oldPosition) {
            return
        }

        // The old page is rebound while the field still holds the old value, and the new page only
        // after the field is changed, so each holder binds against the right playing state.
        notifyItemChanged(oldPosition)

        playInfo.playingPosition = position
        notifyItemChanged(position)
    }

    // 更新最后一集
    fun updatePlayNum(position: Int) {
        // Throws if position is outside dataList.
        val item = dataList[position]
        if (item.viewType != AdapterItem.VIEW_TYPE_DATA) {
            return
        }
        val video = item.data as PlayVideo
        // buy_status 2 is the state in which bind shows the lock layout, so locked episodes never
        // raise lastNum. For example, with lastNum 3, unlocked episode 5 makes it 5 and episode 2
        // leaves it at 3.
        if (video.buy_status != 2) {
            if (video.num > lastNum) {
                lastNum = video.num
            }
        }
    }

    // 根据集数获取在哪个位置
    fun getPositionByNum(num: Int): Int {
        // Counts ad items as well. With ads on, episode 5 is at index 5 because an ad sits at
        // index 4; a missing num gives -1.
        var position = 0
        dataList.forEach {
            if (it.viewType == AdapterItem.VIEW_TYPE_DATA && (it.data as PlayVideo).num == num) {
                return@getPositionByNum position
            }
            position++
        }
        return -1
    }

    fun setDetail(detail: VDetailData?, update: Boolean) {
        // A null detail leaves the pages as they are.
        detail ?: return
        vDetail = detail
        // Replaces the whole list instead of merging into it.
        dataList = changeData(detail.video_list)
        if (update) {
            // When update is true, only the range of the new size is reported as changed;
            // otherwise every item is reported as inserted from 0.
            notifyItemRangeChanged(0, dataList.size)
        } else {
            notifyItemRangeInserted(0, dataList.size)
        }
    }

    private fun changeData(videoList: List<PlayVideo>): ArrayList<AdapterItem> {
        val list = ArrayList<AdapterItem>()

        // 每四个插入一个信息流广告
        var position = 0
        videoList.forEach {
            // The pre-increment numbers episodes from 1 as the counter advances.
            list.add(AdapterItem(AdapterItem.VIEW_TYPE_DATA, ++position, it))

            if (isShowAd() && position % 4 == 0) {  //创建广告数据
                // Example: for 9 videos, an ad follows episodes 4 and 8 with keys -4 and -8,
                // giving 11 items in all.
                list.add(AdapterItem(AdapterItem.VIEW_TYPE_AD, -position, 0))
            }
        }
        return list
    }

    fun setOnAdapterListener(listener: AdapterActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than data gets an ad holder.
        return if (viewType == AdapterItem.VIEW_TYPE_DATA) {
            DetailPlayHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_video_play_detail,
                    parent,
                    false
                ), playInfo, viewPager2, playerHelper
            )
        } else {
            AdPlayHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.holder_video_play_ad,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position].data
        when (holder) {
            is DetailPlayHolder -> {
                holder.bind(data as PlayVideo, position)
            }
            is AdPlayHolder -> {
                holder.bind(position)
            }
        }
    }

    fun resume() {
        // Rebinds the playing page so its holder can attach playback again.
        notifyItemChanged(playInfo.playingPosition)
    }

    fun pause() {
        playerHelper.exoPlayer.pause()
    }

    fun stop() {
        // Detaches the player from the last player view without pausing or stopping it.
        playInfo.playerView?.player = null
    }

    fun destroy(activity: FragmentActivity) {
        playerHelper.updatePlayActivity(activity)
        drawAdHelper.destroy()
    }

    // 点播详情页
    inner class DetailPlayHolder(
        view: View,
        playInfo: VideoPlayingInfo,
        viewPager2: ViewPager2,
        playerHelper: ExoPlayerHelper
    ) :
        BasePagerPlayHolder(view, playInfo, viewPager2, playerHelper) {

        private val layer = view.findViewById<Layer>(R.id.video_play_layer_episode_select)
        private val tv = view.findViewById<TextView>(R.id.video_play_tv_video_name)

        //锁定父布局
        private val vgLock = view.findViewById<LinearLayout>(R.id.video_play_linear_lock)

        private var video: PlayVideo? = null

        init {
            layer.setOnClickListener(ClickProxy {
                // Sends 0 when the holder has not been bound yet.
                listener?.onAdapterAction(TYPE_EPISODE_SELECT, video?.num ?: 0)
            })

            vgLock.setOnClickListener(ClickProxy {
                listener?.onAdapterAction(TYPE_RECHARGE, video?.num ?: 0)
            })

            ivShare.setOnClickListener(ClickProxy {
                // Sends the whole PlayVideo, which may be null before the first bind.
                listener?.onAdapterAction(TYPE_SHARE, video)
            })

            cbCollect.setOnClickListener(ClickProxy {
                listener?.onAdapterAction(TYPE_COLLECT, video?.num ?: 0)
            })
        }

        override fun clickPause() {
            super.clickPause()
            listener?.onAdapterAction(TYPE_PAUSE, 0)
        }

        override fun playReady() {
            super.playReady()
            listener?.onAdapterAction(TYPE_READY, video?.num ?: 0)
        }

        fun bind(data: PlayVideo, position: Int) {
            video = data

            // The collect state comes from the detail, so every episode page shows the same value.
            cbCollect.isChecked = vDetail != null && vDetail?.is_collect == 1
            tv.text =
                String.format(tv.context.getString(R.string.video_name_episode), vDetail?.title, data.title)

            if (data.buy_status == 2) {
                vgLock.visibility = View.VISIBLE
            } else {
                vgLock.visibility = View.GONE
            }

            // Passes the url, episode number and adapter position to the base holder's playVideo.
            playVideo(data.video_url, data.num, position)
        }
    }

    // 广告
    inner class AdPlayHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        private val frameLayout: DrawADLayout = view as DrawADLayout

        fun bind(position: Int) {
            // If an ad page becomes the playing position, the shared player is stopped; otherwise
            // a fresh ad view is attached so the page is ready before the user reaches it.
            if (position == playInfo.playingPosition) {
                playerHelper.exoPlayer.stop()
            } else {
                val drawAdView = drawAdHelper.getDrawAdView(view.context)
                frameLayout.addAdView(drawAdView)
            }
        }
    }
}
