package com.rensarix.hhjc.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rensarix.hhjc.model.HttpHelper
import com.rensarix.hhjc.model.configRps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

// Shared steps of the detail / unlock / VIP / share tests

/** The app's config from the stand-in backend, as the start loads it (ads on). */
fun loadConfig() {
    // The config is assigned directly, not through GetConfigResultHandler, so no ad SDK init runs.
    configRps = runBlocking(Dispatchers.IO) { HttpHelper().getConfig("1.0") }
}

/** The page view the pager shows at adapter position [position], or null before it is laid out. */
fun ViewPager2.pageAt(position: Int): View? =
    (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView
