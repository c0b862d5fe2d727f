/*
 * Shows one footer row under a paged list that reflects the Paging load state: loading, failed or
 * end reached. The row appears only in those three states. A tap on it reaches the given listener
 * only while the state is an error, so the host can retry.
 */
package com.dalnoren.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.view.ClickProxy

class LoadMoreAdapter(private val loadClickListener: View.OnClickListener) :
    LoadStateAdapter<LoadMoreAdapter.FooterHolder>() {

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.hhjc_holder_loadmore_footer, parent, false)
        return FooterHolder(view)
    }

    /**
     * NotLoading before the end returns false, so no footer appears between pages while the list
     * is idle.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    inner class FooterHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var state: LoadState

        init {
            view.setOnClickListener(ClickProxy {
                // state is set by bind, which RecyclerView runs before the row is shown. Taps
                // while loading or at the end are ignored.
                when (state) {
                    is LoadState.Error -> loadClickListener.onClick(view)
                    else -> {}
                }
            })
        }

        fun bind(loadState: LoadState) {
            state = loadState
            (view as TextView).text =
                when (loadState) {
                    is LoadState.Loading -> view.context.getString(R.string.hhjc_loading_more)
                    is LoadState.Error -> view.context.getString(R.string.hhjc_loading_retry)
                    is LoadState.NotLoading -> if (loadState.endOfPaginationReached)
                        view.context.getString(R.string.hhjc_loading_end)
                    else view.context.getString(R.string.hhjc_loading_more)
                }
        }
    }
}
