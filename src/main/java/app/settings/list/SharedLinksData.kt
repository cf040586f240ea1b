/*
 * Serializable loaded state of the shared-links list, holding the items so far, an optional paging
 * cursor and whether more can load.
 */
package app.settings.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState.Data")
@Serializable
public data class SharedLinksData(
    val items: List<SharedLinksItem>,
    val cursor: String?,
    val canLoadMore: Boolean = false,
) : SharedLinksState {
    /**
     * Replaces only the items and keeps cursor and canLoadMore.
     */
    public fun withItems(items: List<SharedLinksItem>): SharedLinksData = copy(items = items)
}
