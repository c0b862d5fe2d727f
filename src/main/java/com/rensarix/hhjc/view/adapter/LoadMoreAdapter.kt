/*
 * Paging footer that shows one line of text for the append load state: loading, retry after an
 * error, or end of list. The paging library asks displayLoadStateAsItem whether the footer exists,
 * and bind stores the state and sets the text. A tap is forwarded to loadClickListener only while
 * that stored state is an error.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.ClickProxy

class LoadMoreAdapter(private val loadClickListener: View.OnClickListener)
    : LoadStateAdapter<LoadMoreAdapter.FooterHolder>() {

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.holder_loadmore_footer, parent, false)
        return FooterHolder(view)
    }

    //决定加载布局是否显示
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Besides Loading and Error, this keeps the footer for NotLoading once
        // endOfPaginationReached is true, so the end-of-list text can appear.
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    inner class FooterHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in bind before the row can be tapped. Reading it before any bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var state: LoadState

        init {
            view.setOnClickListener(ClickProxy {
                if (state is LoadState.Error) {
                    loadClickListener.onClick(view)
                }
            })
        }

        /**
         * Assumes the footer layout's root is a TextView. A NotLoading state that has not reached
         * the end is not shown as an item, so its text below only acts as a fallback.
         */
        fun bind(loadState: LoadState) {
            state = loadState
            (view as TextView).text = when (loadState) {
                is LoadState.Loading -> view.context.getString(R.string.data_loading_more)
                is LoadState.Error -> view.context.getString(R.string.data_loading_retry)
                is LoadState.NotLoading -> {
                    if (loadState.endOfPaginationReached) {
                        view.context.getString(R.string.data_loading_end)
                    } else {
                        view.context.getString(R.string.data_loading_more)
                    }
                }
            }
        }
    }
}
