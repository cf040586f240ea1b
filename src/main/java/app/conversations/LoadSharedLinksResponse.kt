/*
 * Holds one page of shared-link items and the cursor for the next page.
 */
package app.conversations

import app.settings.list.SharedLinkItem

data class LoadSharedLinksResponse(val items: ArrayList<SharedLinkItem>, val cursor: String?) {

}
