/*
 * Builds the answer's action list and hands it to ActionMenu, always enabled, with a single item
 * lambda that sends each item's own action to onAction.
 */
package app.messageactions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList

/**
 * The answer's menu, drawn as the user's message's (EditCopyMessageMenu) with its icons at the start: copy it, share the
 * conversation, and where [canRegenerate], regenerate it. A tapped action goes to [onAction], which hands it on as the
 * first commit's dispatchAction does (app/anim/TaskDispatcher2: CopyMessageActionText, ShareConversation,
 * RegenerateMessageAction).
 */
@Composable
fun ColumnScope.AnswerActionMenu(canRegenerate: Boolean, onAction: (MessageAction) -> Unit) {
    // The order is fixed: copy, then share, then regenerate.
    val actions = buildList {
        add(CopyMessageAction)
        add(ShareAction)
        if (canRegenerate) add(RegenerateAction)
    }.toImmutableList()
    // Remembered per onAction, so the lambda is rebuilt only when the callback changes.
    val actionItem: LazyListScope.(MessageAction) -> Unit =
        remember(onAction) { { action -> showActionSheet(action, { onAction(action) }) } }
    ActionMenu(actions, enabled = true, actionItem = actionItem, showIcon = true)
}
