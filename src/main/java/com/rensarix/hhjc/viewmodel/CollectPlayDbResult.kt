/*
 * Publishes a collect/play response to collectPlayData, but only for type 0 requests.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.BaseRps

internal suspend fun MainViewModel.collectPlayDbResult(
        type: Int,
        rps: BaseRps,
) {
    if (type == 0) {
        collectPlayData.postValue(rps)
    }
}
