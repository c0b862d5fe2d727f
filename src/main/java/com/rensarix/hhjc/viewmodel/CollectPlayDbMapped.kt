/*
 * Re-emits each server response, and on success first mirrors it locally: type 0 updates the
 * collect flag and saves or clears collect records, and other types record play history.
 */
package com.rensarix.hhjc.viewmodel

import android.content.Context
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.Video
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun MainViewModel.collectPlayDbMapped(
        source:Flow<BaseRps>,
        type: Int,
        video: Video,
        context: Context,
        collect: Int,
) = flow<BaseRps> {
    source.collect { rps ->
        if (rps.code == BaseRps.SUCCESS) {
            if (type == 0) {
                video.tag = "collect"
                databaseHelper.collectUpdate(context, video.video_id, collect)
                // Only collect == 1 saves the video; any other value cancels.
                if (collect == 1) {
                    databaseHelper.collect(context, video)
                } else {
                    databaseHelper.cancelCollect(context)
                }
            } else {
                video.tag = "history"
                databaseHelper.historyUpdate(context, video)
            }
        }
        // Failed responses skip every database write but still reach the collector.
        emit(rps)
    }
}
