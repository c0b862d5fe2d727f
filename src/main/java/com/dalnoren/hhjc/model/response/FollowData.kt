/*
 * Pairs a list of FollowVideo items with a Page, which is imported from
 * com.rensarix.hhjc.model.response.
 */
package com.dalnoren.hhjc.model.response

import com.rensarix.hhjc.model.response.Page
import java.util.ArrayList

data class FollowData(
    val list: ArrayList<FollowVideo>,
    val page: Page
)
