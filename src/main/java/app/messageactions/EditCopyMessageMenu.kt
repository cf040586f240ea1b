/*
 * Builds the user's message menu, with edit first when the message is editable and copy always,
 * and hands it to ActionMenu without icons. The menu is enabled only while isVisible, and each
 * action is routed to its own callback.
 */
package app.messageactions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList

@Composable
fun ColumnScope.EditCopyMessageMenu(
    onEditMessageClicked: () -> Unit,
    onCopyMessageClicked: () -> Unit,
    isVisible: Boolean,
    isEditable: Boolean
) {
    // Copy is always offered; Edit is added ahead of it only when the message is editable.
    val actions = buildList<MessageAction> {
        if (isEditable) {
            add(EditMessageAction)
        }
        add(CopyMessageAction)
    }.toImmutableList()
    // Remembered on both callbacks, so the item lambda is rebuilt only when either one changes.
    val actionItem: LazyListScope.(MessageAction) -> Unit =
        remember(onEditMessageClicked, onCopyMessageClicked) {
            { action ->
                when (action) {
                    EditMessageAction -> showActionSheet(action, onEditMessageClicked)
                    // Any other action falls through the when and adds no item.
                    CopyMessageAction -> showActionSheet(action, onCopyMessageClicked)
                }
            }
        }
    ActionMenu(actions, enabled = isVisible, actionItem = actionItem, showIcon = false)
}
