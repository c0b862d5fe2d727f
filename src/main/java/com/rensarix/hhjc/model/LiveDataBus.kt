package com.rensarix.hhjc.model

import androidx.lifecycle.MutableLiveData

// 用户信息变化
val userLiveData = MutableLiveData<Int>()

// 追剧 (收藏/历史) 列表需要刷新
val followLiveData = MutableLiveData<Int>()

// 剧场页事件
val theaterLiveData = MutableLiveData<LiveEvent>()
