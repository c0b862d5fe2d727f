/*
 * Response built on BaseRps whose VDetailData payload may be null.
 */
package com.rensarix.hhjc.model.response

data class VideoDetailRps(
    val `data`: VDetailData?
) : BaseRps()
