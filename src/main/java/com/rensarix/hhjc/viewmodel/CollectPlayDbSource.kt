/*
 * Wraps one collect-or-play request for a video into a cold flow that emits its single response.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video
import kotlinx.coroutines.flow.flow

internal fun MainViewModel.collectPlayDbSource(
        type: Int,
        video: Video,
) = flow<BaseRps> {
    emit(httpHelper.collectOrPlay(type, video.video_id, video.num))
}
