/*
 * Shows a retention offer from a VipDelayConfig that cannot be cancelled by back press or an
 * outside tap. It displays the price, a struck-through market price and a 100-second countdown
 * that dismisses the dialog when it runs out. The unlock button reports type 0 with the config_id,
 * which is 0 when config is null. Both buttons cancel the timer held in codeTimer before
 * dismissing, so onFinish cannot run afterwards.
 */
package com.rensarix.hhjc.view.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.VipDelayConfig
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.DialogClickListener

class RetentionDialog(private val activity: AppCompatActivity, private val config: VipDelayConfig?, private val clickListener: DialogClickListener) : AlertDialog(activity, R.style.AnimationDialogStyle) {
    /**
     * This is created by startCountDown during onCreate and kept so the buttons can cancel it.
     */
    private var codeTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_retention, FrameLayout(activity))
        setContentView(view)
        setCancelable(false)

        val tvPrice = view.findViewById<TextView>(R.id.retention_tv_price)
        val tvMarketPrice = view.findViewById<TextView>(R.id.retention_tv_market_price)
        val btnGet = view.findViewById<TextView>(R.id.retention_btn_unlock)
        val ivClose = view.findViewById<ImageView>(R.id.retention_iv_close)
        val tvCountDown = view.findViewById<TextView>(R.id.retention_tv_count_down)
        tvPrice.text = config?.price ?: ""
        // The market price fills the placeholder in the market_price string, and the strikethrough
        // covers the whole formatted text.
        val priceStr = String.format(view.context.getString(R.string.market_price), config?.market_price ?: "")
        val priceSpan = SpannableString(priceStr)
        priceSpan.setSpan(StrikethroughSpan(), 0, priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Calling append adds the span after any text the layout already gives this view.
        tvMarketPrice.append(priceSpan)
        btnGet.setOnClickListener(ClickProxy {
            this.clickListener.onDialogClick(0, config?.config_id ?: 0)
            codeTimer?.cancel()
            this.dismiss()
        })
        ivClose.setOnClickListener(ClickProxy {
            // Cancelling stops later ticks from writing to the view after it is gone; the unlock
            // button cancels the same way, so onFinish never dismisses a closed dialog.
            codeTimer?.cancel()
            this.dismiss()
        })
        startCountDown(tvCountDown)
    }

    private fun startCountDown(tv: TextView) {
        codeTimer = object : CountDownTimer(100000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so adding 1 shows the seconds left rounded up. A
                // first tick at 99998 ms reads 99 + 1 = 100, and 400 ms left reads 1, never 0.
                tv.text = String.format(activity.getString(R.string.if_you_want_please_quick), (millisUntilFinished / 1000 + 1).toString())
            }

            // This runs only if no button cancelled the timer first.
            override fun onFinish() {
                this@RetentionDialog.dismiss()
            }
        }.apply {
            start()
        }
    }
}
