/*
 * Paging footer that drives a LoadingHelper over the include_loading_state layout instead of plain
 * text. Loading and error map to helper states on a transparent background, and a tap calls retry
 * on the LoadMoreListener only in the error state. Reaching the end of the data is reported to the
 * listener rather than drawn by the footer.
 */
package com.rensarix.hhjc.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rensarix.hhjc.R
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.widget.LoadingHelper

class PageLoadMoreAdapter(private val loadMoreListener: LoadMoreListener)
    : LoadStateAdapter<PageLoadMoreAdapter.FooterHolder>() {

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.include_loading_state, parent, false)
        return FooterHolder(view)
    }

    //决定加载布局是否显示
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Adds the end-of-list state to Loading and Error, so binding a visible footer is what
        // triggers the listener's endOfPaginationReached.
        return loadState is LoadState.Loading
                || loadState is LoadState.Error
                || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var state: LoadState
        /**
         * The cast throws if the root of include_loading_state is not a ConstraintLayout.
         */
        private val loadingHelper: LoadingHelper = LoadingHelper(view as ConstraintLayout)

        init {
            loadingHelper.setOnClickListener(ClickProxy {
                if (state is LoadState.Error) {
                    loadMoreListener.retry()
                }
            })
        }

        fun bind(loadState: LoadState) {
            state = loadState
            when (loadState) {
                is LoadState.Loading -> {
                    loadingHelper.setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                }
                is LoadState.Error -> {
                    loadingHelper.setState(
                        LoadingHelper.LOADING_STATE_ERROR,
                        R.color.transparent
                    )
                }
                is LoadState.NotLoading -> {
                    // The helper keeps its previous state here, so the listener decides what the
                    // end of the list looks like.
                    if (loadState.endOfPaginationReached) {
                        loadMoreListener.endOfPaginationReached()
                    } else {
                        // This state is hidden by displayLoadStateAsItem and so is not normally
                        // bound; if it is, it shows as loading.
                        loadingHelper.setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                    }
                }
            }
        }
    }

    /**
     * retry is called on a tap in the error state. endOfPaginationReached is called each time an
     * end-of-list state is bound, which can happen more than once.
     */
    interface LoadMoreListener {
        fun retry()
        fun endOfPaginationReached()
    }
}
