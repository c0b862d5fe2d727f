/*
 * Plays a video's episodes in a vertical full-screen pager, one episode per page, through one
 * ExoPlayer shared with VideoPlayAdapter2. onCreate loads the detail for the intent's video id,
 * gives it to the adapter, and only then attaches the adapter to the pager. After that, each page
 * selection starts playback and raises the furthest page reached. The episode dialog jumps between
 * pages and sends locked episodes to RechargeActivity; an OK result from there reloads the detail
 * and refreshes the current page and the dialog. onPause pauses playback and records viewing
 * history for the furthest episode reached.
 */
package com.rensarix.hhjc.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.removeItemAnimation
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.VideoPlayAdapter2
import com.rensarix.hhjc.view.dialog.EpisodeDialog
import com.rensarix.hhjc.view.dialog.ShareDialog
import com.rensarix.hhjc.viewmodel.PlayViewModel
import com.tencent.tauth.Tencent
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VideoPlayActivity : BaseActivity() {

    private val viewModel by viewModels<PlayViewModel>()
    /**
     * Built on first use and shared with the adapter; onDestroy releases it, so nothing may use it
     * after that.
     */
    private val exoPlayer by lazy { ExoPlayer.Builder(this).build() }
    lateinit var adapter: VideoPlayAdapter2
    public lateinit var viewPager2: ViewPager2
    public var detail: VDetailData? = null
    /**
     * The first onPageSelected, fired when the adapter is attached, returns early without calling
     * startPlay.
     */
    private var firstSelectionSkipped = false
    /**
     * Highest page index selected so far; onPause uses it as an index into video_list. Visiting
     * pages 0, 3, 1 leaves 3.
     */
    private var selectMaxPosition = 0

    /**
     * Lazy, so it gets detail as it stands at the first share() call.
     */
    private val shareDialog by lazy { ShareDialog(this, detail) }

    /**
     * Falls back to 1 when the intent has no "video_id"; recharge, updateEpisode and historyVideo
     * all reuse it.
     */
    private var videoId = 1

    /**
     * Lazy like shareDialog; after a reload, updateEpisode pushes new data in through
     * notifyDataChange.
     */
    val episodeSelectDialog by lazy {
        EpisodeDialog(this, detail, object : DialogClickListener {
            //选集弹出
            override fun onDialogClick(type: Int, data: Any) {
                data as PlayVideo
                // VideoEpisodeAdapter sends the picked PlayVideo; its page is its place in
                // video_list (this pager shows no ads).
                val position = detail?.video_list?.indexOf(data) ?: 0

                data.let {
                    // A locked episode (buy_status 2) opens recharge for its num, and the pager
                    // still moves to its page below.
                    if (it.buy_status == 2) {
                        recharge(it.num)
                    }

                }

                // The jump skips the animation, and its onPageSelected starts playback on the new
                // page.
                if (position != viewPager2.currentItem) viewPager2.setCurrentItem(
                    position, false
                )
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)

        val back = findViewById<ImageView>(R.id.video_play_iv_back)

        addStatusHeightMargin(this, back)

        viewPager2 =
            findViewById<ViewPager2>(R.id.video_play_vp2_list).apply { removeItemAnimation() }

        adapter = VideoPlayAdapter2(exoPlayer, this)
        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        back.setOnClickListener {
            finish()
        }

        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // the first selection on setup is skipped
                if (!firstSelectionSkipped) {
                    firstSelectionSkipped = true
                    return
                }
                // Computed before startPlay, so onPause can read it even if playback fails.
                selectMaxPosition = max(selectMaxPosition, position)
                adapter.startPlay(viewPager2, position)
            }
        })

        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Buffering shows the adapter's progress bar and ready hides it. Other states
                // leave it alone; a null bar makes both a no-op.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        adapter.playProgressBar?.visibility = android.view.View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        adapter.playProgressBar?.visibility = android.view.View.GONE
                    }
                    else -> {
                        println()
                    }
                }
            }
        })


        videoId = intent.getIntExtra("video_id", 1)

        // The request runs on IO, and each result switches to Main before touching views or
        // fields. collectLatest drops the handling of an older emission once a newer one arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.videoPlay(videoId).collectLatest {
                withContext(Dispatchers.Main) {
                    if (it.code == BaseRps.SUCCESS) {
                        detail = it.data
                        detail?.also { data -> adapter.setData(data) }
                        // On failure the pager never gets an adapter, and only the toast shows.
                        viewPager2.adapter = adapter
                    } else {
                        toast(this@VideoPlayActivity, it.msg)
                    }
                }
            }
        }


    }

    /**
     * Sends a type 0 request for the loaded video (id 0 if detail is not loaded yet) and this
     * episode num. Any non-success calls adapter.collect() and toasts the message, and NOT_LOGIN
     * also opens LoginActivity. Success changes nothing here.
     */
    fun collect(num: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.collectOrPlay(0, detail?.video_id ?: 0, num = num).collectLatest {
                withContext(Dispatchers.Main) {
                    if (it.code != BaseRps.SUCCESS) {
                        adapter.collect()
                        toast(this@VideoPlayActivity, it.msg)
                        if (it.code == BaseRps.NOT_LOGIN) {
                            startActivityFromBottom(
                                this@VideoPlayActivity,
                                Intent(this@VideoPlayActivity, LoginActivity::class.java)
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
        // Hands every result to the Tencent SDK with a null listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)

    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires. RESULT_OK reloads the page on screen.
     */
    private val launcherUnlock =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) updateEpisode(viewPager2.currentItem)
        }

    fun recharge(num: Int) {
        val intent = Intent(this, RechargeActivity::class.java)
        intent.putExtra("videoId", videoId)
        intent.putExtra("lockNum", num)
        // The list is copied into an ArrayList because the parcelable extra needs one; it is left
        // out when detail is not loaded.
        detail?.video_list?.let { intent.putParcelableArrayListExtra("videos", ArrayList(it)) }
        launcherUnlock.launch(intent)
    }

    /**
     * Refetches the whole detail but rebinds only the given page. Reaching episodeSelectDialog
     * here creates the dialog if it was never opened.
     */
    private fun updateEpisode(position: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.videoPlay(videoId).collectLatest {
                withContext(Dispatchers.Main) {
                    if (it.code == BaseRps.SUCCESS) {
                        detail = it.data
                        detail?.also { data -> adapter.setData(data) }
                        adapter.notifyItemChanged(position)
                        detail?.also { data -> episodeSelectDialog.notifyDataChange(data) }
                    } else {
                        toast(this@VideoPlayActivity, it.msg)
                    }
                }
            }
        }
    }

    fun videoDetailClick() {
        // Marks the page on screen as the playing episode before showing the list.
        episodeSelectDialog.setPlayEpisode(viewPager2.currentItem)
        episodeSelectDialog.show()
    }


    override fun onResume() {
        super.onResume()
        // Playback resumes whenever the screen is visible again, since onPause paused it.
        exoPlayer.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
        // Only runs once detail has loaded. The history entry is for the furthest episode reached,
        // and is skipped while that episode is still locked.
        detail?.let {
            followLiveData.postValue(1)   //重新刷新关注列表
            if (it.video_list[selectMaxPosition].buy_status != 2) historyVideo(it.video_list[selectMaxPosition])
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    private fun historyVideo(playVideo: PlayVideo) {
        // Not tied to this screen: leaving by back destroys it right after onPause, and the
        // history request must still go through.
        GlobalScope.launch(Dispatchers.IO) {
            // Type 1 records history for this video and episode num; the result is only logged.
            viewModel.collectOrPlay(1, videoId, playVideo.num).collectLatest {
                if (it.code == BaseRps.SUCCESS) {
                    println("historyVideo")
                }
            }
        }
    }
}
