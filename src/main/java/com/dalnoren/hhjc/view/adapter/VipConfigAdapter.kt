/*
 * Lists recharge options with one of them selected, tracked by selectPosition, which starts at the
 * first item. Tapping a row calls select with the index the row was last bound to; select
 * refreshes the old and new rows so that bind redraws their backgrounds. The select property
 * returns the chosen RechargeConfig, and each row shows a name, a formatted price, a description
 * and a struck-through market price.
 */
package com.dalnoren.hhjc.view.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.model.response.RechargeConfig

class VipConfigAdapter(
    private val dataList: List<RechargeConfig>
) : RecyclerView.Adapter<VipConfigAdapter.VipConfigHolder>() {

    var selectPosition = 0

    /**
     * Refreshes the old row, moves the index, then refreshes the new row; for example, going from
     * 0 to 2 redraws rows 0 and 2, and tapping the row already selected does nothing.
     */
    fun select(select: Int) {
        if (select != selectPosition) {
            notifyItemChanged(selectPosition)
            selectPosition = select
            notifyItemChanged(selectPosition)
        }
    }

    /**
     * With an empty list this throws, since selectPosition starts at 0.
     */
    val select: RechargeConfig
        get() {
            return dataList[selectPosition]
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipConfigHolder {
        return VipConfigHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hhjc_holder_vip_config, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VipConfigHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    inner class VipConfigHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvName = view.findViewById<TextView>(R.id.hhjc_vip_config_name)
        private val tvPrice = view.findViewById<TextView>(R.id.hhjc_vip_config_price)
        private val tvMarket = view.findViewById<TextView>(R.id.hhjc_vip_config_market_price)
        private val tvDesc = view.findViewById<TextView>(R.id.hhjc_vip_config_desc)
        private val vBg = view.findViewById<View>(R.id.hhjc_vip_config_select_bg)
        /**
         * Updated on every bind, so the click listener, set once in init, selects the right row
         * after the holder is recycled.
         */
        private var clickP = 0

        init {
            view.setOnClickListener {
                select(clickP)
            }
        }

        fun bind(data: RechargeConfig, position: Int) {
            clickP = position
            if (position == selectPosition) {
                vBg.setBackgroundResource(R.mipmap.hhjc_vip_config_bg_select)
                tvDesc.setBackgroundResource(R.drawable.hhjc_shape_vip_config_select)
            } else {
                vBg.setBackgroundResource(R.drawable.hhjc_shape_vip_config_bg)
                tvDesc.setBackgroundResource(R.drawable.hhjc_shape_vip_config_unselect)
            }
            val market = String.format(view.context.getString(R.string.hhjc_vip_market_price), data.market_price)
            tvName.text = data.name
            tvPrice.text = String.format(view.context.getString(R.string.hhjc_vip_price), data.price)
            tvDesc.text = data.desc

            // Cleared and then appended so the strikethrough covers the whole formatted market
            // text, from 0 to its length.
            tvMarket.text = ""
            val ss = SpannableString(market)
            ss.setSpan(StrikethroughSpan(), 0, market.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvMarket.append(ss)
        }
    }
}
