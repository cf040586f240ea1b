/*
 * Shown-menu state that holds the id of one item. The id is serialized through IdSerializer under
 * a fixed SerialName.
 */
package app.history.recentlydeleted

import grok.model.GrokHistoryItemId as Id
import grok.model.IdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible")
data class Visible(
        @Serializable(with = IdSerializer::class) val id: Id
) : MenuSheetState
