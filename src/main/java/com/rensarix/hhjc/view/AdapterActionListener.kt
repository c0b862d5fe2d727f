package com.rensarix.hhjc.view

/**
 * 列表条目动作回调, type 为适配器定义的动作, data 为该条目的数据
 */
interface AdapterActionListener {
    /**
     * data may be null; listeners check its type before using it.
     */
    fun onAdapterAction(type: Int, data: Any?)
}
