/*
 * Toggles an overlay ConstraintLayout between error, loading and success. It finds the failed
 * group and the progress view once, at construction. setState recolors the overlay, stores the
 * state returned by `state`, and sets visibilities.
 */
package com.rensarix.hhjc.view.widget

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensarix.hhjc.R

/**
 * 状态Helper
 */
class LoadingHelper(container: ConstraintLayout) {
    private val layout = container
    companion object {
        const val LOADING_STATE_ERROR = 0
        const val LOADING_STATE_LOADING = 1
        const val LOADING_STATE_SUCCESS = 2
    }

    private val vList = arrayListOf<View>()
    /**
     * Reported as loading before any setState call, though the views are left untouched until
     * then.
     */
    private var loadingState = LOADING_STATE_LOADING

    init {
        vList.add(layout.findViewById(R.id.loading_state_gp_failed))
        vList.add(layout.findViewById(R.id.loading_state_pb_loading))
    }

    fun setOnClickListener(clickListener: View.OnClickListener) {
        layout.setOnClickListener(clickListener)
    }

    val state: Int
        get() = loadingState

    fun setState(state: Int, backgroundColor: Int) {
        // backgroundColor is a color resource ID, resolved here, not a color int.
        layout.setBackgroundColor(layout.resources.getColor(backgroundColor))
        loadingState = state
        when (state) {
            LOADING_STATE_ERROR -> {
                layout.visibility = View.VISIBLE
                // The list holds only the failed group and the progress view, so the error state
                // shows just the failed group.
                vList.forEach { v ->
                    if (v.id == R.id.loading_state_gp_failed) {
                        v.visibility = View.VISIBLE
                    } else {
                        v.visibility = View.GONE
                    }
                }
            }

            LOADING_STATE_LOADING -> {
                layout.visibility = View.VISIBLE
                vList.forEach { v -> v.visibility = View.GONE }
                // Everything is hidden first, so only the progress view ends up visible.
                layout.findViewById<View>(R.id.loading_state_pb_loading).visibility = View.VISIBLE
            }

            LOADING_STATE_SUCCESS -> {
                // Only the container is hidden, and children keep the visibility of the earlier
                // state. Any other value changes just the background and the stored state.
                layout.visibility = View.GONE
            }
        }
    }
}
