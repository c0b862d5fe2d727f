package com.rensarix.hhjc.model.chuanshanjia

import com.bytedance.sdk.dp.IDPAdListener

/**
 * packageName : com.rensarix.hhjc.model.chuanshanjia
 * description : 短剧广告监听器
 */
class DpAdListener : IDPAdListener()
