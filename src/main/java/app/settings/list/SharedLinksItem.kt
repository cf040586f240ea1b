/*
 * Wraps one SharedLinkItem with an isLoading flag that the controller sets while that row's delete
 * task runs.
 */
package app.settings.list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState.Item")
data class SharedLinksItem(
    val sharedLinkItem: SharedLinkItem,
    val isLoading: Boolean = false,
) {
    override fun toString(): String = "Item(sharedLinkItem=$sharedLinkItem, isLoading=$isLoading)"
}
