/*
 * Shows a settings-style list in which each row's layout is chosen from its viewType; unknown
 * types fall back to a default layout. Holders write typed text straight into the bound
 * RowItemData, so getValue reads the latest input without touching views. updateItem changes one
 * value and redraws only that row. Row clicks pass the bound data to the listener.
 */
package com.rensarix.hhjc.view.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.RowItemData

/**
 * One row per RowItemData, laid out by its viewType (the ROW_TYPE_* constants). Rows are found by
 * their key in updateItem and getValue.
 */
class RowItemAdapter(private var dataList: List<RowItemData>, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RowItemAdapter.RowHolder>() {

    interface OnItemClickListener {
        fun itemClick(data: RowItemData)
    }

    fun updateData(list: List<RowItemData>) {
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * Replaces the value of the row with this key and redraws that row.
     */
    fun updateItem(key: String, value: String) {
        // Only the first row with this key changes; a key that no row has does nothing.
        val index = dataList.indexOfFirst { it.key == key }
        if (index >= 0) {
            dataList[index].value = value
            notifyItemChanged(index)
        }
    }

    /**
     * The value of the row with this key; an edit row's value follows what is typed.
     */
    fun getValue(key: String): String {
        // A key that no row has gives an empty string.
        return dataList.firstOrNull { it.key == key }?.value ?: ""
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = when (viewType) {
            RowItemData.ROW_TYPE_TEXT -> R.layout.holder_item_row_text
            RowItemData.ROW_TYPE_TEXT_COPY -> R.layout.holder_item_row_text_copy
            RowItemData.ROW_TYPE_EDIT -> R.layout.holder_item_row_edit
            RowItemData.ROW_TYPE_ICON -> R.layout.holder_item_row_icon
            else -> R.layout.holder_item_row_default
        }
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bind(dataList[position])
    }

    inner class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var mData: RowItemData? = null
        private val tvKey: TextView = view.findViewById(R.id.item_row_tv_key)
        /**
         * These views are nullable because each layout holds only some of them, while tvKey must
         * exist in every layout.
         */
        private val tvValue: TextView? = view.findViewById(R.id.item_row_tv_value)
        private val etValue: EditText? = view.findViewById(R.id.item_row_et_right)
        private val ivLeft: ImageView? = view.findViewById(R.id.item_row_iv_left)

        init {
            // A click before the first bind, or during a bind, finds mData null and is ignored.
            view.setOnClickListener { mData?.let { listener.itemClick(it) } }
            etValue?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mData?.value = s?.toString() ?: ""
                }
            })
        }

        fun bind(data: RowItemData) {
            // mData is cleared first because setText fires afterTextChanged; with the old data
            // still attached, the new value would be written into the previous row's item.
            mData = null
            tvKey.text = data.key
            tvValue?.text = data.value
            etValue?.setText(data.value)
            // A leftIcon of 0 means no image is set on this bind.
            if (data.leftIcon != 0) ivLeft?.setImageResource(data.leftIcon)
            mData = data
        }
    }
}
