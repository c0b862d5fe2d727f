package com.rensarix.hhjc.model

/**
 * theaterLiveData 的事件: type 0 收藏变化 (data 为 CollectUpdate), 1 登录状态变化
 */
data class LiveEvent(val type: Int, val data: Any)
