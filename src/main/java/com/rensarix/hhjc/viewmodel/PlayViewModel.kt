/*
 * Wraps the video-detail, collect and play requests as cold Flows built from the video id. Each
 * collection sends one request and prints any exception. In place of a failed response it emits a
 * placeholder: VideoDetailRps(null) or BaseRps().
 */
package com.rensarix.hhjc.viewmodel

import androidx.lifecycle.ViewModel
import com.rensarix.hhjc.model.response.BaseRps
import com.rensarix.hhjc.model.response.VideoDetailRps
import com.rensarix.hhjc.model.retrofitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlayViewModel : ViewModel() {

    private var videoPlayFlow: Flow<VideoDetailRps>? = null

    fun videoPlay(videoId: Int): Flow<VideoDetailRps> {
        // Returns the stored flow when one is set; otherwise every call builds a fresh flow.
        videoPlayFlow?.let {
            return it
        }
        return flow {
            val response = try {
                val map: MutableMap<String, String> = HashMap()
                map.put("video_id", videoId.toString())
                retrofitRequest.videoDetail(map)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            emit(response ?: VideoDetailRps(null))
        }
    }

    private var collectOrPlayFlow: Flow<BaseRps>? = null

    fun collectOrPlay(type: Int, videoId: Int, num: Int): Flow<BaseRps> {
        collectOrPlayFlow?.let {
            return it
        }
        return flow {
            val response = try {
                // 0收藏；1播放
                val map: MutableMap<String, String> = HashMap()
                map.put("video_id", videoId.toString())
                map.put("num", num.toString())
                // Only 0 selects videoCollect; any other type, not just 1, goes to videoPlay. Both
                // endpoints receive the same video_id and num map.
                if (type == 0) {
                    retrofitRequest.videoCollect(map)
                } else {
                    retrofitRequest.videoPlay(map)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A failed collect or play request reaches the collector as a default BaseRps() rather
            // than as an exception.
            emit(response ?: BaseRps())
        }
    }
}
