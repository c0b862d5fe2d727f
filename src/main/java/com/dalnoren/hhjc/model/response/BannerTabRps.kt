/*
 * Wraps a nullable BannerMenuData payload together with the code and msg inherited from BaseRps.
 */
package com.dalnoren.hhjc.model.response

data class BannerTabRps(val data: BannerMenuData?) : BaseRps()
