/*
 * Shows a bottom sheet that shares the given video detail to WeChat chat, WeChat Moments, QQ or QQ
 * Zone, or closes on cancel. Every tap goes to onClick, which picks the target by view id and then
 * closes the dialog. The WeChat paths first load detail.pic as a bitmap through Glide and build
 * and send the request only in the load callback, while the QQ paths build a Bundle and pass this
 * dialog to the Tencent SDK as its result listener. Each share link is built from the global
 * configRps share link and the logged-in user's code held in loginRps.
 */
package com.dalnoren.hhjc.view.dialog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.configRps
import com.dalnoren.hhjc.model.loginRps
import com.dalnoren.hhjc.model.response.VDetailData
import com.dalnoren.hhjc.model.utils.ImageUtil
import com.dalnoren.hhjc.model.utils.toast
import com.dalnoren.hhjc.view.ClickProxy
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * The dialog is its own click listener and its own QQ result listener, so onClick and the QQ
 * callbacks below all run on this instance; detail may be null, and then title and image fall back
 * to whatever null interpolation gives.
 */
class ShareDialog(
    private val activity: AppCompatActivity,
    val detail: VDetailData?
) : BottomSheetDialog(activity), IUiListener, View.OnClickListener {

    init {
        // With a non-null root and no attach flag, inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so the lookups below search inside it.
        val view = LayoutInflater.from(activity).inflate(R.layout.hhjc_dialog_share, FrameLayout(activity))
        setContentView(view)
        val wxIv = view.findViewById<ImageView>(R.id.hhjc_share_wx_iv)
        val wxCircleIv = view.findViewById<ImageView>(R.id.hhjc_share_wx_circle_iv)
        val qqIv = view.findViewById<ImageView>(R.id.hhjc_share_qq_iv)
        val qqZoneIv = view.findViewById<ImageView>(R.id.hhjc_share_qq_zone_iv)
        val cancelTv = view.findViewById<TextView>(R.id.hhjc_share_cancel_tv)
        // Each of the five views gets its own ClickProxy around this dialog, and the cancel view
        // is routed the same way, even though onClick has no branch for it.
        wxIv.setOnClickListener(ClickProxy(this))
        wxCircleIv.setOnClickListener(ClickProxy(this))
        qqIv.setOnClickListener(ClickProxy(this))
        qqZoneIv.setOnClickListener(ClickProxy(this))
        cancelTv.setOnClickListener(ClickProxy(this))
    }

    override fun onWarning(p0: Int) {
        System.out.println()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.hhjc_share_wx_iv, R.id.hhjc_share_wx_circle_iv -> {
                // 微信分享
                Glide.with(activity).asBitmap().load(detail?.pic).into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        System.out.println()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val code = loginRps?.data?.user?.code
                        val webpage = WXWebpageObject()
                        // Splitting on "?" drops any query string, so a link "A?B" becomes
                        // "A?code=<code>&app=hhjc"; the list is empty only when the link is null,
                        // because split always returns at least one element.
                        val links = configRps?.data?.share_link?.split("?") ?: arrayListOf<String>()
                        if (links.isNotEmpty()) webpage.webpageUrl = "${links[0]}?code=$code&app=hhjc"
                        val msg = WXMediaMessage(webpage)
                        msg.title = "${detail?.title}-华禾日播剧"
                        msg.description = "您的好友正在这里追剧，快来一起享受美好时光吧"
                        // The thumbnail is resized to a 300 by 300 target and then compressed
                        // before it is attached to the message.
                        val scale = ImageUtil.WxscaleImg(resource, 300, 300)
                        val bitmap = ImageUtil.inputPicCompress(scale, 32)
                        msg.setThumbImage(bitmap)
                        val req = SendMessageToWX.Req()
                        req.transaction = "webpage"
                        req.message = msg
                        // Both WeChat icons share this callback, and the tapped view's id decides
                        // whether the message goes to a chat or to Moments.
                        if (view.id == R.id.hhjc_share_wx_iv) req.scene = SendMessageToWX.Req.WXSceneSession
                        else req.scene = SendMessageToWX.Req.WXSceneTimeline
                        req.userOpenId = loginRps?.data?.user?.open_id
                        //第二个参数是微信开放平台的appId
                        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                        // The installed check runs after the request is built, and when WeChat is
                        // missing the callback shows a toast and returns without registering or
                        // sending.
                        if (!api.isWXAppInstalled) {
                            toast(activity, activity.getString(R.string.hhjc_not_install_wechat))
                            return
                        }
                        //参数是微信开放平台的appId
                        api.registerApp("YOUR_WECHAT_APP_ID")
                        //发送消息
                        api.sendReq(req)
                    }
                })
            }
            R.id.hhjc_share_qq_iv -> {
                // QQ分享
                val code = loginRps?.data?.user?.code
                // The QQ and QQ Zone branches both grant permission and create a Tencent instance
                // on each tap before building their parameters.
                Tencent.setIsPermissionGranted(true)
                //第一个参数是QQ的开放平台的appId
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity)
                val params = Bundle()
                params.putInt("req_type", 1)
                params.putString("title", "${detail?.title}-华禾日播剧")
                params.putString("summary", "您的好友正在这里追剧，快来一起享受美好时光吧")
                val linkUrl = configRps?.data?.share_link?.split("?") ?: arrayListOf<String>()
                if (linkUrl.isNotEmpty()) params.putString("targetUrl", "${linkUrl[0]}?code=$code&app=hhjc")
                params.putString("imageUrl", detail?.pic)
                params.putString("appName", activity.getString(R.string.app_name))

                // Results come back through onComplete, onError and onCancel on this dialog.
                mTencent.shareToQQ(activity, params, this)
            }
            R.id.hhjc_share_qq_zone_iv -> {
                // QQ空间分享
                val code = loginRps?.data?.user?.code
                Tencent.setIsPermissionGranted(true)
                //第一个参数是QQ的开放平台的appId
                val mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity)
                val params = Bundle()
                params.putInt("req_type", 1)
                params.putString("title", "${detail?.title}-华禾日播剧")
                params.putString("summary", "您的好友正在这里追剧，快来一起享受美好时光吧")
                val linkUrl = configRps?.data?.share_link?.split("?") ?: arrayListOf<String>()
                if (linkUrl.isNotEmpty()) params.putString("targetUrl", "${linkUrl[0]}?code=$code&app=hhjc")
                // For QQ Zone the image is passed as a one-item string list, unlike the single
                // string used for QQ.
                params.putStringArrayList("imageUrl", arrayListOf(detail?.pic))
                mTencent.shareToQzone(activity, params, this)
            }
        }
        // This runs after every branch, and also for cancel, so for WeChat the dialog is already
        // closed when the bitmap arrives; the callback then uses only activity and detail.
        dismiss()
    }

    /******************  qq 分享回调开始  ******************/
    /**
     * 分享完成的回调
     */
    override fun onComplete(p0: Any?) {
        System.out.println()
    }

    /**
     * Of the QQ callbacks, only an error has a visible effect, a toast with the SDK's message.
     */
    override fun onError(p0: UiError) {
        toast(activity, p0.errorMessage)
    }

    override fun onCancel() {
        System.out.println()
    }


}
