/*
 * Hands rps to payUrlData with postValue, which delivers it on the main thread.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.VipPayUrlRps

fun postPayUrl(model: MainViewModel, rps: VipPayUrlRps) {
    model.payUrlData.postValue(rps)
}
