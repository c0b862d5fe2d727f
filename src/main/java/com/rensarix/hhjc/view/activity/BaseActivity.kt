/*
 * Gives the app's activities a shared base: an optional loading-state overlay with a retry hook, a
 * lazily built loading dialog, wiring for the action bar title and back icon, and a logout that
 * pushes new values through shared LiveData.
 */
package com.rensarix.hhjc.view.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.dialog.LoadingDialog
import com.rensarix.hhjc.view.widget.LoadingHelper

open class BaseActivity : AppCompatActivity() {

    private var loadingHelper: LoadingHelper? = null
    protected val progressBar by lazy { LoadingDialog(this, R.color.black) }

    /**
     * Must run after setContentView; if the layout lacks loading_state_layout, loadingHelper stays
     * null and the state getter and setter do nothing.
     */
    protected fun initLoadingView() {
        loadingHelper = findViewById<ConstraintLayout>(R.id.loading_state_layout)?.let {
            LoadingHelper(container = it)
        }
        // Retry from the error state (0) by switching to loading (1)
        loadingHelper?.setOnClickListener(ClickProxy {
            if (loadingHelper?.state == LoadingHelper.LOADING_STATE_ERROR) {
                loadingHelper?.setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                retryLoading()
            }
        })

    }

    /**
     * Hook for subclasses, called only after a tap on the overlay while it shows the error state.
     */
    open fun retryLoading() {}

    /**
     * Reports success when there is no overlay, so a layout without one counts as already loaded.
     */
    protected fun getUIState(): Int = loadingHelper?.state ?: LoadingHelper.LOADING_STATE_SUCCESS

    protected fun setUIState(state: Int, backgroundColor: Int) {
        loadingHelper?.setState(state, backgroundColor)
    }

    /**
     * The layout must contain both action bar ids; overriding onBack to return false keeps the
     * activity open when the back icon is tapped.
     */
    protected fun setActionBarTitle(title: String) {
        findViewById<TextView>(R.id.activity_actionbar_tv_title).text = title
        findViewById<ImageView>(R.id.activity_actionbar_iv_back).setOnClickListener {
            if (onBack()) this@BaseActivity.finish()
        }
    }

    /**
     * Clears the stored login and sets new values on three shared LiveData objects so their
     * observers refresh; setting value requires the main thread.
     */
    protected fun notifyLogout() {
        loginData = null
        theaterLiveData.value = LiveEvent(1, 0)
        followLiveData.value = 1
        userLiveData.value = 1
    }

    protected open fun onBack(): Boolean = true
}
