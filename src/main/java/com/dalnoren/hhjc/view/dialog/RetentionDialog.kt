/*
 * Dialog showing a VIP offer with the price, a struck-through market price and a tip counting down
 * from 100 seconds. The dialog cannot be cancelled. Unlock reports code 0 to the listener, while
 * close does not call it. Both buttons cancel the timer before dismissing, and the timer dismisses
 * the dialog itself when it runs out.
 */
package com.dalnoren.hhjc.view.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.VipDelayConfig
import com.dalnoren.hhjc.view.ClickProxy
import com.dalnoren.hhjc.view.DialogClickListener

class RetentionDialog(
    private val activity: AppCompatActivity,
    private val config: VipDelayConfig?,
    private val clickListener: DialogClickListener
) : AlertDialog(activity, R.style.AnimationDialogStyle) {

    /**
     * This is null until onCreate calls startCountDown, and it is kept so both click handlers can
     * stop it.
     */
    private var codeTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.hhjc_dialog_retention, FrameLayout(activity))
        setContentView(view)
        setCancelable(false)

        val price = view.findViewById<TextView>(R.id.hhjc_vip_retention_price)
        val marketPrice = view.findViewById<TextView>(R.id.hhjc_vip_retention_market_price)
        val unlock = view.findViewById<TextView>(R.id.hhjc_vip_retention_unlock)
        val close = view.findViewById<ImageView>(R.id.hhjc_vip_retention_close)
        val tip = view.findViewById<TextView>(R.id.hhjc_vip_retention_tip)

        //设置价格
        val content = view.context.getString(R.string.hhjc_vip_price).format(config?.price ?: "")
        // A missing config formats an empty string into the price text.
        val sps = SpannableString(content)
        // Only the first character is set to 100 px, and the rest keeps the TextView's own size.
        sps.setSpan(AbsoluteSizeSpan(100), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Appending keeps any text the layout already gave the view in front of the price.
        price.append(sps)

        //设置市场价
        val content2 = view.context.getString(R.string.hhjc_vip_market_price).format(config?.market_price ?: "")
        val sps2 = SpannableString(content2)
        // The strike covers the whole formatted market-price string.
        sps2.setSpan(StrikethroughSpan(), 0, content2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        marketPrice.append(sps2)

        unlock.setOnClickListener(ClickProxy {
            // The listener gets 0, 0 here, with no named constant.
            clickListener.onDialogClick(0, 0)
            // Cancelling first stops further ticks from updating the tip and keeps onFinish from
            // dismissing again later.
            codeTimer?.cancel()
            dismiss()
        })
        close.setOnClickListener(ClickProxy {
            codeTimer?.cancel()
            dismiss()
        })
        startCountDown(tip)
    }

    private fun startCountDown(tv: TextView) {
        // The timer runs 100,000 ms with a 1,000 ms interval. onTick receives the milliseconds
        // left, and integer division drops the remainder, so 99,600 ms shows as 99.
        codeTimer = object : CountDownTimer(1000 * 100, 1000) {
            override fun onTick(time: Long) {
                tv.text =
                    activity.getString(R.string.hhjc_vip_retention_tip).format((time / 1000).toString())
            }

            override fun onFinish() {
                // When time runs out the dialog closes without telling the listener.
                dismiss()
            }
        }.also { it.start() }
    }
}
