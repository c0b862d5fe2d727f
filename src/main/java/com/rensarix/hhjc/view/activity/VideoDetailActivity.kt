/*
 * Shows one video as a vertical pager with one page per episode. The id and starting episode come
 * from the launching Intent, and the view model's detail response goes to onResponse. On first
 * load onResponse positions the pager; after an unlock it restarts play at the unlocked episode.
 * Playback starts only when scrolling settles, on the page onPageSelected last stored. Adapter
 * actions lead to collect, share, recharge, episode picking and history, and recharge returns
 * through launcherUnlock, which sets updateData and reloads the detail.
 */
package com.rensarix.hhjc.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.addStatusHeightMargin
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.isShowAd
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.removeItemAnimation
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.chuanshanjia.GroMoreHelper
import com.rensarix.hhjc.model.datastore.CollectUpdate
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.PlayVideo
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.response.VideoDetailRps
import com.rensarix.hhjc.view.AdapterActionListener
import com.rensarix.hhjc.view.DialogClickListener
import com.rensarix.hhjc.view.adapter.VideoPlayAdapter
import com.rensarix.hhjc.view.dialog.EpisodeDialog
import com.rensarix.hhjc.view.dialog.ShareDialog
import com.rensarix.hhjc.view.widget.LoadingHelper
import com.rensarix.hhjc.viewmodel.VideoDetailViewModel
import com.tencent.tauth.Tencent

class VideoDetailActivity : BaseActivity() {
    internal val viewModel: VideoDetailViewModel by viewModels()

    lateinit var viewPager2: ViewPager2
    /**
     * Null until the first successful response. Until then share falls back to an empty title and
     * picture, history and collect skip their request, and recharge launches without the video
     * list.
     */
    private var detail: VDetailData? = null
    lateinit var videoPlayAdapter: VideoPlayAdapter

    //是否更新数据
    private var updateData = false

    /**
     * One helper instance holds both the banner and screen ads loaded in onCreate; TYPE_PAUSE
     * shows the screen ad and onDestroy releases them.
     */
    private val groMoreHelper = GroMoreHelper()

    //视频信息
    private var videoId = 1

    //选集对话框
    internal val episodeSelectDialog by lazy {
        // Created on first access with the detail current at that moment, so later data reaches it
        // only via notifyDataChange in the unlock branch of onResponse.
        EpisodeDialog(this, detail, object : DialogClickListener {
            override fun onDialogClick(type: Int, data: Any) {
                val video = data as PlayVideo
                val positionByNum = videoPlayAdapter.getPositionByNum(video.num)
                // -1 means the picked episode number has no page in the adapter, so the pick is
                // ignored.
                if (positionByNum == -1) return
                // An episode with buy_status 2 opens recharge and the pager jumps there without
                // animation; any other pick scrolls to its page with animation.
                if (video.buy_status == 2) {
                    recharge(video.num)
                    viewPager2.setCurrentItem(positionByNum, false)
                } else {
                    viewPager2.setCurrentItem(positionByNum)
                }
            }
        })
    }

    //传入的集数
    private var selectNum = 0

    //上一次记录剧集位置
    private var playNum = 0

    //解锁剧集
    private var unLockNum = 1

    //正在提交的收藏状态
    private var collectState = 0

    //分享对话框
    private var shareDialog: ShareDialog? = null

    /**
     * The adapter and page callback are attached before the detail request, so the lateinit pager
     * and adapter are set when onResponse first uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)
        initLoadingView()

        //添加控件
        val imgBack = findViewById<ImageView>(R.id.video_detail_iv_back)
        imgBack.addStatusHeightMargin()

        val frameBottomAd = findViewById<FrameLayout>(R.id.video_detail_frame_bottom_ad)
        val imgVipWelfare = findViewById<ImageView>(R.id.video_detail_iv_vip_welfare)

        viewPager2 = findViewById(R.id.video_detail_vp2_list)

        videoPlayAdapter = VideoPlayAdapter(this, viewPager2)
        viewPager2.removeItemAnimation()
        viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        //只预加载上一页和下一页的数据
        viewPager2.offscreenPageLimit = 1
        viewPager2.adapter = videoPlayAdapter
        registerPagerListener()

        setAdapterListener(videoPlayAdapter)

        imgBack.setOnClickListener { finish() }
        // Missing extras fall back to video 1 and episode 0; an episode of 0 or below later means
        // start from episode 1.
        videoId = intent.getIntExtra("video_id", 1)
        selectNum = intent.getIntExtra("num", 0)
        // The transparent loading overlay stays until onResponse switches it to success or error.
        setUIState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
        // Each emission of the returned LiveData goes to onResponse while this activity is at
        // least started.
        viewModel.videoDbDetail(this, this, videoId, false).observe(this) { detail ->
            onResponse(detail)
        }
        groMoreHelper.loadBannerAd(this, frameBottomAd)
        groMoreHelper.loadScreenAd(this)
        //福利会员
        if (!isShowAd()) {
            // Shown only when isShowAd() is false. A tap goes to login when signed out, to
            // recharge when vip_type is 0, and otherwise to the web page titled by the extra.
            imgVipWelfare.visibility = View.VISIBLE
            imgVipWelfare.setOnClickListener {
                if (loginData == null) {
                    //引导登录
                    startActivityFromBottom(Intent(this, LoginActivity::class.java))
                } else if (loginData?.user?.vip_type == 0) {
                    startActivity(Intent(this, RechargeActivity::class.java))
                } else {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("title", "会员福利")
                    startActivity(intent)
                }
            }
        }
    }

    override fun retryLoading() {
        viewModel.videoDbDetail(this, this, videoId, false)
    }

    //请求数据回调
    private fun onResponse(detailRps: VideoDetailRps) {
        // On success the adapter receives the new detail first. Then the unlock branch restarts
        // play and refreshes the dialog, or the first-load branch positions the pager.
        if (detailRps.code == BaseRps.SUCCESS) {
            setUIState(LoadingHelper.LOADING_STATE_SUCCESS, R.color.transparent)
            detail = detailRps.data
            //刷新当前数据
            videoPlayAdapter.setDetail(detail, updateData)
            if (updateData) {
                //刷新界面，开始播放集数
                val positionByNum = videoPlayAdapter.getPositionByNum(unLockNum)
                videoPlayAdapter.startPlay(positionByNum)
                // Touching episodeSelectDialog here creates it if it was never opened.
                detail?.let { episodeSelectDialog.notifyDataChange(it) }
            } else {
                //设置位置
                setViewPager2Position()
            }
        } else {
            // NOT_LOGIN calls notifyLogout and repeats the same request, leaving the loading
            // overlay as it is. Any other code shows the error state on black, and both cases
            // toast the message.
            if (detailRps.code == BaseRps.NOT_LOGIN) {
                notifyLogout()
                viewModel.videoDbDetail(this, this, videoId, false)
            } else {
                setUIState(LoadingHelper.LOADING_STATE_ERROR, R.color.black)
            }
            toast(detailRps.msg)
        }
    }

    //设置ViewPager的位置和选集
    private fun setViewPager2Position() {
        // Deferred with post so the jump runs after the current pass rather than while setDetail's
        // pages are still being applied.
        viewPager2.post {
            //跳转位置 传过来的不为0直接跳转
            val positionByNum =
                videoPlayAdapter.getPositionByNum(if (selectNum <= 0) 1 else selectNum)
            //找到对应的集数则跳转
            if (positionByNum > 0) {
                //跳转界面
                viewPager2.setCurrentItem(positionByNum, false)
                //重新加载播放数据
                if (positionByNum == 1) {
                    // Index 1 is started directly and higher indices go through updatePlay. Index
                    // 0 fails the check for a value above 0 and falls to the else branch, which
                    // also starts page 0.
                    videoPlayAdapter.startPlay(1)
                } else {
                    videoPlayAdapter.updatePlay(positionByNum)
                }
            } else {
                //没找到剧集则默认第一个
                videoPlayAdapter.startPlay(0)
                // When no positive page is found, the episode dialog opens on episode 1 only if
                // getShowSelect yields false. saveShowSelect is then called.
                viewModel.getShowSelect(this, this).observe(this) { b ->
                    if (!b) {
                        episodeSelectDialog.setPlayEpisode(1)
                        episodeSelectDialog.show()
                        viewModel.saveShowSelect(this, this)
                    }
                }
            }
        }
    }

    /**
     * Maps the adapter's action codes to handlers. For collect, recharge, episode select and
     * ready, data is an Int episode number; share and pause ignore it.
     */
    private fun setAdapterListener(adapter: VideoPlayAdapter?) {
        adapter?.setOnAdapterListener(object : AdapterActionListener {
            override fun onAdapterAction(type: Int, data: Any?) {
                //收藏
                if (type == VideoPlayAdapter.TYPE_COLLECT) {
                    collect(data as Int)
                } else if (type == VideoPlayAdapter.TYPE_SHARE) {
                    if (shareDialog == null) {
                        // Created once and reused; its title and picture are refreshed from detail
                        // before every show.
                        shareDialog = ShareDialog(this@VideoDetailActivity)
                    }
                    shareDialog?.let {
                        it.setData(detail?.title ?: "", detail?.pic ?: "")
                    }
                    //分享
                    shareDialog?.show()
                } else if (type == VideoPlayAdapter.TYPE_RECHARGE) {
                    //充值解锁
                    recharge(data as Int)
                } else if (type == VideoPlayAdapter.TYPE_EPISODE_SELECT) {
                    //选集
                    episodeSelectDialog.setPlayEpisode(data as Int)
                    episodeSelectDialog.show()
                } else if (type == VideoPlayAdapter.TYPE_PAUSE) {
                    groMoreHelper.showScreenAd(this@VideoDetailActivity)
                } else if (type == VideoPlayAdapter.TYPE_READY) {
                    //历史
                    history(data as Int)
                }
            }
        })
    }

    //注册ViewPager2的切换监听
    private fun registerPagerListener() {
        // onPageSelected only stores the position, and play starts when scrolling returns to idle.
        // So in this callback, pages passed over during a fling are not started.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var page = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Posted so startPlay runs after this callback returns.
                    viewPager2.post {
                        videoPlayAdapter.startPlay(page)
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                page = position
            }
        })
    }

    //剧集播放纪录
    fun history(num: Int) {
        // Records a play only for a logged-in user and only when the episode differs from the last
        // one recorded. E.g. two READY events for episode 3 send one record, passing type 1 and
        // the current is_collect.
        if (loginData == null) return
        if (num == playNum) return
        playNum = num
        detail?.let { data ->
            viewModel.collectPlayDb(this, this, 1, data, num, data.is_collect)
        }
    }

    //收藏功能
    fun collect(num: Int) {
        // A signed-out tap redraws the current page so the collect control shows its old state,
        // then opens login from the bottom.
        if (loginData == null) {
            //引导登录
            //收藏框恢复原状态
            videoPlayAdapter.notifyItemChanged(viewPager2.currentItem)
            startActivityFromBottom(Intent(this, LoginActivity::class.java))
            return
        }
        //收藏状态
        collectState = if (detail?.is_collect == 0) 1 else 0
        // collectState is the toggled value: is_collect 0 gives 1, anything else gives 0. The type
        // argument is 0 here and 1 in history.
        detail?.let { data ->
            val livedata = viewModel.collectPlayDb(this, this, 0, data, num, collectState)
            // An existing observer means a request is already being watched. Adding another would
            // apply the result twice, so the call returns early; the observer applies collectState,
            // the state of the latest tap.
            if (livedata.hasObservers()) return
            livedata.observe(this) { rps ->
                if (rps.code != BaseRps.SUCCESS) {
                    toast(rps.msg)
                    return@observe
                }
                // Only a SUCCESS response updates the local flag and posts a CollectUpdate for
                // this video through theaterLiveData; a failure only toasts and keeps the old
                // state.
                detail?.is_collect = collectState
                theaterLiveData.value = LiveEvent(0, CollectUpdate(videoId, collectState))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to Tencent.onActivityResultData with no listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    //充值解锁
    fun recharge(num: Int) {
        //重新记录充值后的集数
        unLockNum = num
        // unLockNum is set before launch so onResponse knows which episode to start after a
        // successful unlock. The full video list is added as a Parcelable list when detail has
        // one.
        val intent = Intent(this, RechargeActivity::class.java)
        intent.putExtra("videoId", videoId)
        intent.putExtra("lockNum", num)
        detail?.video_list?.let { intent.putParcelableArrayListExtra("videos", ArrayList(it)) }
        launcherUnlock.launch(intent)
    }

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. Only RESULT_OK sets updateData and reloads with the refresh argument true.
     */
    private val launcherUnlock =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            //更新数据
            updateData = true
            setUIState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
            viewModel.videoDbDetail(this, this, videoId, true)
        }

    override fun onResume() {
        super.onResume()
        videoPlayAdapter.resume()
    }

    override fun onPause() {
        super.onPause()
        videoPlayAdapter.pause()
        // Every pause by a signed-in user posts 1 to followLiveData.
        if (loginData != null) {
            followLiveData.value = 1
        }
    }

    override fun onStop() {
        super.onStop()
        videoPlayAdapter.stop()
    }


    /**
     * Releases the adapter and the helper's ads after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayAdapter.destroy(this)
        groMoreHelper.destroyAd()
    }
}
