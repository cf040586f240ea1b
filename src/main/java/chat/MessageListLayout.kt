/*
 * Lays out the chat screen inside a box with constraints: the scrolling message section, a header
 * that reacts to scrolling, an overlay of expanded items, a footer indicator and a banner effect.
 * One remembered list state is shared by the section, header and footer, so all of them follow the
 * same scroll position.
 */
package chat

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import horizon.SharedTransitionScopeWrapper
import messagelist.MessageListFooter
import messagelist.MessageListHeader
import messagelist.MessageListSection
import overlay.ExpandedItemsOverlay
import theme.AppTheme
import transition.sharedBoundsModifier
import ui.renderBooleanEffect

class MessageListLayout(
    val sharedTransitionScope: SharedTransitionScopeWrapper,
    val messages: List<ChatUiItem>,
    val conversationId: String,
    val uiState: MessageListUiState,
    val contentPadding: PaddingValues,
    val theme: AppTheme,
    val onMessageAction: (MessageAction) -> Unit,
    val onHeaderAction: (Any?, Any?) -> Unit,
    val onFooterAction: (Any?, Any?) -> Unit,
    val expandedItems: Set<ExpandedItem>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(boxScope: BoxWithConstraintsScope, composer: Composer, flags: Int) {
        // If flags carry no change info for boxScope (bits 2 and 4 both clear), the composer is
        // asked instead: 4 means boxScope changed and 2 means it is the same. For example, flags
        // 16 with an unchanged scope gives 18.
        val changed = if ((flags and 6) == 0) flags or (if (composer.changed(boxScope)) 4 else 2) else flags
        // The body is skipped only when bits 2 and 16 are set, bit 1 is clear and the composer
        // allows skipping. Since 18 and 0x13 is 18, the example above skips.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Created before the section so that the header, footer and isScrolled all read the same
        // state object.
        val listState = rememberLazyListState()
        val listModifier = Modifier.sharedBoundsModifier(sharedTransitionScope)
        // The boxScope change bits move up into the section's flag slot: 18 shifted left by 15 is
        // 0x90000, and masking that gives 0x10000.
        MessageListSection(
            listState = listState,
            messages = messages,
            conversationId = conversationId,
            uiState = uiState,
            contentPadding = contentPadding,
            boxScope = boxScope,
            theme = theme,
            onMessageAction = onMessageAction,
            onHeaderAction = onHeaderAction,
            onFooterAction = onFooterAction,
            expandedItems = expandedItems,
            listModifier = listModifier,
            composer = composer,
            i = (changed shl 15) and 0x70000,
        )
        // True while the list is scrolled away from its start
        val isScrolled by remember { derivedStateOf { listState.canScrollBackward } }
        // Extra bottom space while expanded items are shown
        val extraBottomPadding = if (expandedItems.isNotEmpty() && !uiState.userMessageWidth) 48.dp else 0.dp
        // With 16.dp from contentPadding and expanded items shown at normal width, the header gets
        // 64.dp of bottom padding while the overlay gets only 16.dp.
        val bottomPadding = contentPadding.calculateBottomPadding()
        MessageListHeader(
            boxScope = boxScope,
            listState = listState,
            text = uiState.text,
            isScrolled = isScrolled,
            sharedTransitionScope = sharedTransitionScope,
            modifier = Modifier.padding(bottom = extraBottomPadding + bottomPadding),
            composer = composer,
            i = changed and 0xe,
        )
        // In user-message-width mode, query items are hidden from the overlay, and
        // extraBottomPadding is 0.dp, so the header is not lifted.
        val visibleItems = if (uiState.userMessageWidth) {
            expandedItems.filterNot { it.type == ExpandedItemType.QUERY }.toSet()
        } else {
            expandedItems
        }
        ExpandedItemsOverlay(
            boxScope = boxScope,
            sharedTransitionScope = sharedTransitionScope,
            items = visibleItems,
            onItemClick = { onMessageAction(it) },
            modifier = Modifier.padding(bottom = bottomPadding),
            composer = composer,
            i = changed and 0xe,
        )
        MessageListFooter(
            itemCount = messages.size,
            listState = listState,
            footerIndicator = uiState.footerIndicator,
            composer = composer,
            i = 0,
        )
        // Runs after the layout pieces and takes uiState.text as its expanded flag.
        renderBooleanEffect(
            expanded = uiState.text,
            autoCollapse = uiState.autoCollapseRateBanner,
            composer = composer,
            i = 0,
        )
    }
}
