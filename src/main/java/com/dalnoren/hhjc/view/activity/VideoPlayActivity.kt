/*
 * Plays a list of episodes in a vertical ViewPager2 whose pages all share one ExoPlayer, loading
 * the detail data from PlayViewModel on the IO dispatcher and applying it on the main thread.
 * Swiping to a page and picking an episode in the dialog both send episodes with buy_status 2 to
 * RechargeActivity; other episodes start playing or are jumped to. The player is paused in
 * onPause, set to play in onResume and released in onDestroy. A paySuccess flag seen in onResume
 * reloads the detail data.
 */
package com.dalnoren.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.EpisodeItem
import com.dalnoren.hhjc.model.loginSuccessToMain
import com.dalnoren.hhjc.model.notifyCollect
import com.dalnoren.hhjc.model.paySuccess
import com.dalnoren.hhjc.model.response.BaseRps
import com.dalnoren.hhjc.model.response.VDetailData
import com.dalnoren.hhjc.model.utils.addStatusHeightMargin
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.DialogClickListener
import com.dalnoren.hhjc.view.adapter.VideoEpisodeAdapter
import com.dalnoren.hhjc.view.adapter.VideoPlayAdapter
import com.dalnoren.hhjc.view.dialog.EpisodeDialog
import com.dalnoren.hhjc.view.dialog.ShareDialog
import com.dalnoren.hhjc.viewmodel.PlayViewModel
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VideoPlayActivity : BaseActivity() {
    private val viewModel: PlayViewModel by viewModels()
    lateinit var viewPager2: ViewPager2
    /**
     * A single player is built on first use and handed to the adapter, so every page plays through
     * it; after onDestroy releases it, it must not be touched.
     */
    private val exoPlayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ExoPlayer.Builder(this).build()
    }
    lateinit var adapter: VideoPlayAdapter
    var detail: VDetailData? = null
    /**
     * Makes the first page-selected callback be skipped, so that callback neither checks
     * buy_status nor calls startPlay.
     */
    private var onPageSelected = false

    /**
     * Receives detail as it is on the first share() call; later reloads of detail are not passed
     * to this dialog.
     */
    private val shareDialog by lazy {
        ShareDialog(this, detail)
    }

    /**
     * Stays 1 when the intent has no "video_id" extra.
     */
    private var videoId = 1

    var episodeAdapter: VideoEpisodeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hhjc_activity_video_play)
        val ivBack = findViewById<ImageView>(R.id.hhjc_video_play_back_iv)
        addStatusHeightMargin(this, ivBack)
        viewPager2 = findViewById(R.id.hhjc_video_play_vp2)
        // Keeps one page on each side of the current one laid out.
        viewPager2.offscreenPageLimit = 1
        adapter = VideoPlayAdapter(exoPlayer, this@VideoPlayActivity)

        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL

        ivBack.setOnClickListener {
            finish()
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Together with timeMs, this opens RechargeActivity at most once per 500 ms:
            // selections at 1000 ms and 1300 ms start only one activity.
            private var lastClick: Long = 0
            private val timeMs: Long = 500

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (!onPageSelected) {
                    onPageSelected = true
                } else {
                    // An unpaid episode sends the user to recharge instead of playing
                    if (detail?.video_list?.get(position)?.buy_status == 2) {
                        // Steps back one page with a smooth scroll, which fires this callback
                        // again for position-1. At page 0 nothing moves, but the recharge screen
                        // still opens.
                        if (viewPager2.currentItem > 0)  viewPager2.setCurrentItem(position-1)
                        if (System.currentTimeMillis() - lastClick >= timeMs) {
                            lastClick = System.currentTimeMillis()
                            startActivity(
                                Intent(
                                    this@VideoPlayActivity,
                                    RechargeActivity::class.java
                                )
                            )
                        }
                    } else {
                        adapter.startPlay(viewPager2, position)
                    }
                }
            }

        })
        // Shows the adapter's progress bar while the player buffers and hides it once the player
        // is ready; idle and ended states leave the bar as it is.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        adapter.playProgressBar?.visibility = View.VISIBLE
                    }

                    Player.STATE_READY -> {
                        adapter.playProgressBar?.visibility = View.GONE
                    }

                    else -> {
                        println()
                    }
                }
            }
        })
        videoId = intent.getIntExtra("video_id", 1)
        // The flow is collected on IO and each result is handled on Main. collectLatest cancels a
        // block that is still running when a newer response arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.videoPlay(videoId).collectLatest { detailRps ->
                withContext(Dispatchers.Main) {
                    if (detailRps.code == BaseRps.SUCCESS) {
                        detail = detailRps.data
                        detail?.let { data ->
                            adapter.setDataList(data.video_list, data.title, detail?.is_collect == 1)
                        }
                        // The adapter is attached only after a successful load, so the pager stays
                        // empty on failure.
                        viewPager2.adapter = adapter
                    } else {
                        toast(this@VideoPlayActivity, detailRps.msg)
                    }
                }
            }
        }
    }

    /**
     * Sends the current video id, or 0 if no detail has loaded yet. A success sets the shared
     * notifyCollect flag. A failure calls adapter.collect() and shows the message, and code 1001
     * also opens LoginActivity with a bottom slide animation after clearing loginSuccessToMain.
     */
    fun collectOrPlay(type: Int, num: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.collectOrPlay(type, detail?.video_id ?: 0, num).collectLatest { rps ->
                withContext(Dispatchers.Main) {
                    if (rps.code == BaseRps.SUCCESS) {
                        notifyCollect = true
                    } else {
                        adapter.collect()
                        toast(this@VideoPlayActivity, rps.msg)
                        if (rps.code == 1001) {
                            loginSuccessToMain = false
                            startActivity(Intent(this@VideoPlayActivity, LoginActivity::class.java))
                            overridePendingTransition(
                                R.anim.hhjc_bottom_enter,
                                R.anim.hhjc_bottom_exit
                            )
                        }
                    }
                }
            }
        }
    }

    fun share() {
        shareDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the Tencent SDK, with no listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    private var episodeDialog: BottomSheetDialog? = null

    /**
     * Marks the current page as the playing episode before the dialog is shown.
     */
    fun videoDetailClick() {
        episodeSelectDialog.setPlayEpisode(viewPager2.currentItem)
        episodeSelectDialog.show()
    }

    /**
     * Built on first use with detail as it was then. An unpaid pick opens recharge. Any other pick
     * jumps without animation, and only when it differs from the current page. The jump fires
     * onPageSelected, which calls startPlay.
     */
    private val episodeSelectDialog by lazy {
        EpisodeDialog(this, detail, object : DialogClickListener {
            override fun onDialogClick(type: Int, data: Any) {
                data as EpisodeItem
                if (data.playVideo?.buy_status == 2) {
                    startActivity(
                        Intent(
                            this@VideoPlayActivity,
                            RechargeActivity::class.java
                        )
                    )
                } else {
                    if (data.position != viewPager2.currentItem) {
                        viewPager2.setCurrentItem(data.position, false)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.playWhenReady = true
        // The flag is cleared before the reload, so later resumes do not fetch again until another
        // payment sets it.
        if (paySuccess) {
            paySuccess = false
            refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    /**
     * Repeats the initial load without setting the pager adapter again. It also pushes the new
     * list into episodeAdapter when one has been assigned.
     */
    private fun refreshData() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.videoPlay(videoId).collectLatest { detailRps ->
                withContext(Dispatchers.Main) {
                    if (detailRps.code == BaseRps.SUCCESS) {
                        detail = detailRps.data
                        detail?.let { data ->
                            adapter.setDataList(data.video_list, data.title, detail?.is_collect == 1)
                            episodeAdapter?.setDataList( data.video_list)
                        }
                        episodeAdapter?.notifyDataSetChanged()
                    } else {
                        toast(this@VideoPlayActivity, detailRps.msg)
                    }
                }
            }
        }
    }
}
