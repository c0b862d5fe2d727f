/*
 * Groups a list of Video items with paging info, and the page may be null.
 */
package com.rensarix.hhjc.model.response

data class VideoData(val list: List<Video>,val page: VideoPage?)
