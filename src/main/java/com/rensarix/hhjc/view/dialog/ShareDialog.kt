/*
 * Shows a bottom sheet with four share targets and a cancel button, and turns a tap into a share
 * of the current title and picture to WeChat chat, WeChat Moments, QQ or Qzone. The title and
 * picture live in two fields filled by setData, either by the caller or by the secondary
 * constructor from a detail object, and are read only when a button is tapped. Every tap first
 * checks loginData; without a logged-in user it opens LoginActivity instead of sharing. The WeChat
 * path loads the picture as a bitmap through Glide and builds its request only when the bitmap
 * arrives, while the QQ paths pass the picture URL straight to the Tencent SDK with this dialog as
 * the result listener.
 */
package com.rensarix.hhjc.view.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.response.VDetailData
import com.rensarix.hhjc.model.startActivityFromBottom
import com.rensarix.hhjc.model.toast
import com.rensarix.hhjc.model.utils.ImageUtil
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.activity.LoginActivity
import com.tencent.connect.share.QQShare
import com.tencent.connect.share.QzoneShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * The dialog is its own IUiListener, so QQ and Qzone results come back to onError and the empty
 * callbacks at the end of the class.
 */
class ShareDialog(private val activity: FragmentActivity) : BottomSheetDialog(activity,R.style.AnimationBottomDialogStyle),
    View.OnClickListener, IUiListener {
    private var shareTitle="" //这里存放当前剧集的一些分享内容
    private var sharePic=""
    init {
        // With a new FrameLayout as root, inflate attaches the layout to it and returns that
        // FrameLayout, which becomes the sheet's content, so the layout's root attributes are
        // resolved against a parent.
        val view=LayoutInflater.from(activity).inflate(R.layout.dialog_share,FrameLayout(activity))
        val iv_wx:ImageView=view.findViewById(R.id.share_iv_wx)
        val iv_wx_circle:ImageView=view.findViewById(R.id.share_iv_wx_circle)
        val iv_qq:ImageView=view.findViewById(R.id.share_iv_qq)
        val iv_qq_zone:ImageView=view.findViewById(R.id.share_iv_qq_zone)
        val tv_cancel:TextView=view.findViewById(R.id.share_tv_cancel)
        setContentView(view)

        // All five views route to onClick, which tells them apart by view id; the cancel text
        // matches no branch and only reaches dismiss.
        iv_wx.setOnClickListener(ClickProxy(this))
        iv_wx_circle.setOnClickListener(ClickProxy(this))
        iv_qq.setOnClickListener(ClickProxy(this))
        iv_qq_zone.setOnClickListener(ClickProxy(this))
        tv_cancel.setOnClickListener(ClickProxy(this))
    }
    //播放页直接传入剧集详情
    constructor(activity: FragmentActivity, detail: VDetailData?) : this(activity) {
        // A null detail, or a null title or pic in it, becomes an empty string.
        setData(detail?.title ?: "", detail?.pic ?: "")
    }
//外部调用这个方法初始化分享相关内容
    fun setData(title:String,pic:String){
        // Only stores the values, so a later call replaces what the next tap shares.
        this.shareTitle=title
        this.sharePic=pic
    }
    override fun onClick(view: View) {
        // Nothing is shared without a login; the login screen opens and the dialog closes, so the
        // user has to tap again after logging in.
        if(null== loginData){
            startActivityFromBottom(activity, Intent(activity, LoginActivity::class.java))
            dismiss()
            return
        }
        when(view.id){
            R.id.share_iv_wx,R.id.share_iv_wx_circle->{
                // Loading is asynchronous: onClick reaches dismiss before onResourceReady runs, so
                // the callback uses only activity, the fields and the tapped view. No WeChat
                // request is built unless the bitmap arrives.
                Glide.with(activity)
                    .asBitmap()
                    .load(sharePic)
                    .into(object :CustomTarget<Bitmap>(){
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            //网页分享
                            val webpage = WXWebpageObject()
                            // Keeps the part of share_link before the first '?' and appends the
                            // user's code and the app tag, e.g. 'host/p?a=1' becomes
                            // 'host/p?code=<code>&app=hhjc'. split always returns at least one
                            // element, so the check passes whenever share_link is non-null; when
                            // share_link is null, webpageUrl stays unset.
                            configRps?.data?.share_link?.split("?")?.run {
                                if(isNotEmpty()){
                                    webpage.webpageUrl = "${get(0)}?code=${loginData?.user?.code}&app=hhjc"
                                }
                            }
                            val msg = WXMediaMessage(webpage)
                            // Every target gets the episode title with the same suffix.
                            msg.title = "$shareTitle-华禾日播剧"
                            msg.description = "您的好友正在这里追剧，快来一起享受美好时光吧"


                            //缩放并压缩缩略图
                            val bitmap=ImageUtil.WxscaleImg(resource,300,300)
                            val thumbData=ImageUtil.inputPicCompress(bitmap,32)
                            msg.setThumbImage(thumbData)
                            val req = SendMessageToWX.Req()
                            req.transaction = "webpage"
                            req.message = msg
                            // view is the tapped icon captured by the callback, so this id check
                            // still chooses chat or Moments after the dialog is gone.
                            if(view.id== R.id.share_iv_wx){
                                //分享给朋友
                                req.scene=SendMessageToWX.Req.WXSceneSession
                            }else{
                                //分享到朋友圈
                                req.scene=SendMessageToWX.Req.WXSceneTimeline
                            }
                            req.userOpenId= loginData?.user?.open_id
                            val api=WXAPIFactory.createWXAPI(activity,"YOUR_WECHAT_APP_ID")
                            // This return leaves only onResourceReady; the dialog is already
                            // dismissed, so the toast is the only feedback.
                            if(!api.isWXAppInstalled){
                                toast(activity,activity.getString(R.string.please_install_wechat))
                                return
                            }
                            // A fresh API object is created and registered on each share, just
                            // before sendReq.
                            api.registerApp("YOUR_WECHAT_APP_ID")
                            api.sendReq(req)
                        }
                    })
            }
            R.id.share_iv_qq->{
                // Each QQ tap creates its own Tencent instance; its results arrive at this
                // dialog's IUiListener methods.
                Tencent.setIsPermissionGranted(true)
                val tencent= Tencent.createInstance("YOUR_QQ_APP_ID",activity)
                val bundle=Bundle()
                //分享图片的URL或者本地路径
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, sharePic)
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "$shareTitle-华禾日播剧")

                //这条分享消息被好友点击后的跳转URL
                configRps?.data?.share_link?.split("?")?.run {
                    if(isNotEmpty()){
                        // Same target URL rule as the WeChat branch.
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL,"${get(0)}?code=${loginData?.user?.code}&app=hhjc")
                    }
                }
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "您的好友正在这里追剧，快来一起享受美好时光吧")//描述
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, activity.getString(R.string.app_name))



                bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                tencent.shareToQQ(activity,bundle,this)
            }
            R.id.share_iv_qq_zone->{
                Tencent.setIsPermissionGranted(true)
                val tencent= Tencent.createInstance("YOUR_QQ_APP_ID",activity)
                val bundle=Bundle()
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "$shareTitle-华禾日播剧")

                //这条分享消息被好友点击后的跳转URL
                configRps?.data?.share_link?.split("?")?.run {
                    if(isNotEmpty()){
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "${get(0)}?code=${loginData?.user?.code}&app=hhjc")
                    }
                }
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "您的好友正在这里追剧，快来一起享受美好时光吧") //摘要


                // Qzone uses the image-text type and takes the picture as a list of URLs instead
                // of the single string that QQ takes.
                bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT)
                //分享图片的URL列表
                bundle.putStringArrayList(
                    QzoneShare.SHARE_TO_QQ_IMAGE_URL,
                    arrayListOf(sharePic))
                tencent.shareToQzone(activity,bundle,this)
            }
        }
        // Runs for every id, cancel included, and before any WeChat bitmap has arrived.
        dismiss()
    }

    override fun onComplete(response: Any?) {

    }

    /**
     * Only errors reach the user; completion, cancel and warnings are ignored.
     */
    override fun onError(error: UiError) {
        toast(activity,error.errorMessage)
    }

    override fun onCancel() {

    }

    override fun onWarning(code: Int) {

    }

}
