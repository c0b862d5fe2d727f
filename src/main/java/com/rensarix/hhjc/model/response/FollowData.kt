/*
 * Pairs an ArrayList of FollowVideo entries with a Page; neither may be null.
 */
package com.rensarix.hhjc.model.response

import java.util.ArrayList

data class FollowData(val list: ArrayList<FollowVideo>, val page: Page)
