/*
 * Watches a grid RecyclerView and, once scrolling stops with the last item fully visible, asks the
 * listener for more data. The loading flag blocks repeat requests until loadMoreComplete clears
 * it, and a failed load then scrolls the list up by footerHeight over 500 ms.
 */
package com.rensarix.hhjc.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FooterScrollProxy(private val footerHeight: Int, private val recyclerView: RecyclerView, private val onLoadMoreListener: OnLoadMoreListener) : RecyclerView.OnScrollListener() {
    private var loading = false
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        handleScroll(newState,true)
    }

    // Once scrolling stops on the last item, either requests more data or scrolls the footer back out of view
    private fun handleScroll(newState: Int,isLoadMore: Boolean){
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastCompletelyVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
            // A null adapter makes the right side null, which never equals a position, so nothing
            // happens.
            if (lastCompletelyVisibleItemPosition == recyclerView.adapter?.let { it.itemCount - 1 }){
                if (isLoadMore) {
                    if (!loading) {
                        loading = true
                        onLoadMoreListener.loadMore(this)
                    }
                }else{
                    recyclerView.smoothScrollBy(0,-footerHeight,null,500)
                }
            }
        }
    }

    fun loadMoreComplete(success: Boolean){
        loading = false
        if (!success){
            // Passes the live scroll state, so the footer slides away only if the list is already
            // idle on its last item.
            handleScroll(recyclerView.scrollState,false)
        }
    }
    interface OnLoadMoreListener {
        fun loadMore(footerScrollProxy: FooterScrollProxy)
    }
}
