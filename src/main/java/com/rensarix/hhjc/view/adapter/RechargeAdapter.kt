/*
 * Shows recharge packages as a list in which null entries become empty placeholder rows and real
 * entries become package cards. Each card shows a name, a price, a struck-through market price and
 * a description. The card at selectPosition gets the highlighted styling. Tapping a card moves the
 * highlight through select and then passes that card's RechargeConfig to the listener with action
 * code 0. isDialog switches both row types to their alternate layouts, and setData swaps the list
 * and announces the change as per-range updates.
 */
package com.rensarix.hhjc.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.response.RechargeConfig
import com.rensarix.hhjc.view.AdapterActionListener

import kotlin.math.min

class RechargeAdapter(private var dataList: List<RechargeConfig?>, private val isDialog: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: AdapterActionListener? = null
    /**
     * Index of the highlighted card; it starts at 0, so the first row is highlighted before any
     * tap.
     */
    var selectPosition = 0

    /**
     * Rebinds both the old and the new row so that only one card shows the highlight; calling it
     * with the current index does nothing. Example: from 0, select(2) refreshes row 0 and then row
     * 2.
     */
    fun select(select: Int) {
        if (select != selectPosition) {
            notifyItemChanged(selectPosition)
            selectPosition = select
            notifyItemChanged(selectPosition)
        }
    }


    fun setData(datas: List<RechargeConfig?>) {
        // Rows both lists share are refreshed; a change in count is announced as inserts or
        // removals at the end.
        val old = dataList.size
        dataList = datas
        // Example: going from 3 items to 5 marks rows 0–2 as changed and inserts 2 rows at
        // position 3; going from 5 to 3 changes rows 0–2 and removes 2 rows at position 3.
        notifyItemRangeChanged(0, min(old, datas.size))
        if (datas.size > old) notifyItemRangeInserted(old, datas.size - old)
        else notifyItemRangeRemoved(datas.size, old - datas.size)
    }

    fun setOnAdapterListener(listener: AdapterActionListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type comes from getItemViewType: 1 means a real package, and anything else gets
        // a placeholder.
        return if (viewType == 1) {
            val view = inflater.inflate(if (isDialog) R.layout.holder_recharge_package2 else R.layout.holder_recharge_package, parent, false)
            VipConfigHolder(view)
        } else {
            val view = inflater.inflate(if (isDialog) R.layout.place_holder_rechage_package2 else R.layout.place_holder_rechage_package, parent, false)
            PlaceHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have nothing to bind.
        if (holder is VipConfigHolder && dataList[position] != null) {
            holder.bind(dataList[position]!!, position)
        }
    }

    // Null entries are shown as placeholders (type 0), real packages as type 1
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) 0 else 1
    }

    inner class PlaceHolder(val view: View) : RecyclerView.ViewHolder(view)
    inner class VipConfigHolder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Kept from the last bind so the click handler can report which package was tapped.
         */
        private var config: RechargeConfig? = null
        private val tvName: TextView = view.findViewById(R.id.recharge_package_tv_name)
        private val tvPrice: TextView = view.findViewById(R.id.recharge_package_tv_price)
        private val tvMarket: TextView = view.findViewById(R.id.recharge_package_tv_market_price)
        private val tvDesc: TextView = view.findViewById(R.id.recharge_package_tv_desc)
        private val tvVery: TextView = view.findViewById(R.id.recharge_package_tv_select_bg)
        private val vBg: View = view.findViewById(R.id.recharge_package_v_select_bg)
        /**
         * Adapter position from the last bind; the click handler reads it to move the selection.
         */
        private var clickP = 0


        init {
            // Set once per holder; it reads clickP and config when tapped, so it follows whatever
            // row the holder was last bound to.
            view.setOnClickListener {
                select(clickP)
                listener?.onAdapterAction(0, config)
            }
        }


        fun bind(data: RechargeConfig, position: Int) {
            clickP = position
            config = data
            if (position == selectPosition) {
                tvVery.visibility = View.VISIBLE
                vBg.setBackgroundResource(R.mipmap.recharge_package_bg_select)
                tvDesc.setBackgroundResource(R.drawable.shape_pink_corner)
            } else {
                tvVery.visibility = View.GONE
                vBg.setBackgroundResource(R.drawable.shape_stroke_yellow_corner)
                tvDesc.setBackgroundResource(R.drawable.shape_yellow_corner)
            }
            // The market price is formatted into a string resource and then struck through as a
            // whole.
            val marketString = String.format(view.context.getString(R.string.market_price), data.market_price)
            tvName.text = data.name
            tvPrice.text = String.format(view.context.getString(R.string.vip_price), data.price)
            tvDesc.text = data.desc
            // The text is cleared and the span is appended, so the strikethrough covers the full
            // formatted string.
            tvMarket.text = ""
            val fs = SpannableString(marketString)
            fs.setSpan(StrikethroughSpan(), 0, marketString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvMarket.append(fs)
        }

    }
}
