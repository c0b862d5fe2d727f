/*
 * Wires an optional loading-state layout to a retry hook and turns resume events into two one-shot
 * hooks for subclasses. The helper exists only when the view holds a view with id
 * loading_state_layout; without it, getUIState reports success and setUIState does nothing.
 * Subclasses override retryLoading, onSecondResume and the one-argument onViewCreated, which runs
 * on the first onResume, not right after the view is built.
 */
package com.rensarix.hhjc.view.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.rensarix.hhjc.R
import com.rensarix.hhjc.model.LiveEvent
import com.rensarix.hhjc.model.followLiveData
import com.rensarix.hhjc.model.loginData
import com.rensarix.hhjc.model.theaterLiveData
import com.rensarix.hhjc.model.userLiveData
import com.rensarix.hhjc.view.ClickProxy
import com.rensarix.hhjc.view.widget.LoadingHelper

open class BaseFragment : Fragment() {
    private var loadingHelper: LoadingHelper? = null
    private var created=false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingHelper = view.findViewById<ConstraintLayout>(R.id.loading_state_layout)?.run {
            LoadingHelper(this)
        }

        //仅在状态0时点击重试，并切换到状态1
        loadingHelper?.setOnClickListener(ClickProxy {
            loadingHelper?.run {
                // Taps are ignored unless the helper shows the error state; switching to loading
                // before retryLoading makes a second tap during the retry do nothing.
                if (state != LoadingHelper.LOADING_STATE_ERROR) return@ClickProxy
                setState(LoadingHelper.LOADING_STATE_LOADING, R.color.transparent)
                retryLoading()
            }
        })

    }

    open fun onViewCreated(view: View) {

    }
    private var resumeCount=1
    //没有加载布局时返回状态2
    protected fun getUIState() = loadingHelper?.state ?: LoadingHelper.LOADING_STATE_SUCCESS

    //重试加载方法，先设置加载中状态，然后具体由派生类根据自己的情况实现
    open fun retryLoading() {

    }

    /**
     * 设置加载状态及背景色
     */
    protected fun setUIState(state: Int,backgroundColor:Int) {
        loadingHelper?.setState(state,backgroundColor)
    }

    override fun onResume() {
        super.onResume()
        if(!created){
            created=true
            view?.run {
                onViewCreated(this)
            }
        }
        // resumeCount starts at 1 and rises after this check, so for counts 1, 2, 3 the hook runs
        // only on the second resume.
        if(resumeCount==2){
            onSecondResume()
        }
        ++resumeCount
    }
    open fun onSecondResume(){

    }

    protected fun notifyLogout() {
        // Clears the login and pushes new values so that observers refresh after logout.
        loginData = null
        theaterLiveData.value = LiveEvent(1, 0)
        followLiveData.value = 1
        userLiveData.value = 1
    }
}
