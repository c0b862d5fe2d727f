package com.rensarix.hhjc.view

/**
 * 弹窗点击回调, type 为弹窗定义的动作, data 为附带的数据
 */
fun interface DialogClickListener {
    /**
     * Unlike AdapterActionListener, data is non-null, so callers must always pass a value.
     */
    fun onDialogClick(type: Int, data: Any)
}
