package com.dalnoren.hhjc.view.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.dalnoren.hhjc.R
import com.dalnoren.hhjc.view.ClickProxy

@Suppress("MemberVisibilityCanBePrivate")
open class BaseFragment
    : Fragment() {
    // Guards the one-argument onViewCreated so it runs only on the first onResume of each view, not
    // on every return to the foreground.
    private var created = false

    private var stateLayout: ConstraintLayout? = null

    // Starts in the loading state; the layout's own initial state comes from the loaded
    // description.
    private var state: Int = R.id.hhjc_state_loading_layout

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateLayout = view.findViewById(R.id.hhjc_state_layout)
        stateLayout?.loadLayoutDescription(R.xml.hhjc_loading_layout_state)
        stateLayout?.setOnClickListener(ClickProxy {
            // Taps only retry from the error state; taps in other states are ignored.
            if (getUIStateLayout() == R.id.hhjc_state_error_layout) {
                setUIStateLayout(R.id.hhjc_state_loading_layout)
                retryLoading()
            }
        })
    }

    open fun retryLoading() {
    }

    @CallSuper
    protected fun setUIStateLayout(@IdRes state: Int) {
        this.state = state
        // Stores the state even when there is no state layout, so getUIStateLayout still reports
        // it.
        stateLayout?.setState(state, 0, 0)
    }

    fun getUIStateLayout(): Int {
        return state
    }

    override fun onResume() {
        super.onResume()
        // The view may be null here; then created is still set and the hook is skipped for good.
        if (!created) {
            created = true
            view?.let {
                onViewCreated(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view (e.g. back from the back stack) gets the hook again on its first resume.
        created = false
    }

    // Called once per view, on its first resume, with the fragment's view.
    open fun onViewCreated(view: View) {
    }
}
