/*
 * Builds a suspend transform that replaces a stored ProtoBannerMenu with the data from a
 * banner-tab response.
 */
package com.rensarix.hhjc.viewmodel

import com.rensarix.hhjc.model.toProto
import com.rensarix.hhjc.model.proto.ProtoBannerMenu
import com.rensarix.hhjc.model.response.BannerTabRps

private fun resolveBannerMenu(menu: ProtoBannerMenu, rps: BannerTabRps): ProtoBannerMenu {
    // When data is null, the current menu is kept rather than cleared.
    return rps.data?.toProto() ?: menu
}

internal fun videoBannerUpdate(rps: BannerTabRps): suspend (ProtoBannerMenu) -> ProtoBannerMenu = { menu ->
    resolveBannerMenu(menu, rps)
}
