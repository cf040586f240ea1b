/*
 * Serializable screen state that combines the deleted list, the menu sheet and the delete dialog.
 * It defaults to Loading with both hidden, and the SerialName fixes the stored type name.
 */
package app.history.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.State")
data class State(
        val recentlyDeletedState: RecentlyDeletedState = RecentlyDeletedState.Loading,
        val menuSheetState: MenuSheetState = MenuSheetState.Hidden,
        val deleteConfirmationDialogState: DeleteConfirmationDialogState =
                DeleteConfirmationDialogState.Hidden
)
