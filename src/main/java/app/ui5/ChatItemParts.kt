@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.markdown2.ChatOptions
import app.markdown2.Markdown
import app.theme.appColors
import app.util.CitedPostCard
import chat.AgentMessage
import chat.ChatUiItem
import chat.CopyMessageActionText
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.RichTextStyle
import horizon.SharedTransitionScopeWrapper
import kotlinx.coroutines.delay
import render.model.AstFencedCodeBlock
import render.model.AstNode
import render.model.AstNodeLinks

/* The pieces ChatItemKt's renderers draw a row of the conversation with. */

/**
 * One row of the conversation's lazy list (messageItems): the answer of [chatItem] drawn by renderChatItem. [drop2]: charts
 * are on. The last row ([isLastNode]) offers [followUpSuggestions] as its answer's pills; the last answer, once done
 * ([isLastMessage]), can be regenerated. Copy sends [CopyMessageActionText] to [sendEvent].
 */
@Composable
internal fun ChatItemRow(
    chatItem: ChatUiItem,
    accessibilityPrefix: String?,
    isSelected: Boolean,
    sharedAnimationScope: SharedTransitionScopeWrapper,
    isTakingScreenshot: Boolean,
    isListScrolling: Boolean,
    drop2: Boolean,
    showHeaderBar: Boolean,
    isLastMessage: Boolean,
    showLoadingAndStatus: Boolean,
    fontScale: Float,
    sendEvent: (Any) -> Unit,
    onPillClicked: (Any, Any) -> Unit,
    onDecisionClicked: (Any, Any) -> Unit,
    followUpSuggestions: Set<String>,
    isLastNode: Boolean,
) {
    val item = if (isLastNode) {
        chatItem.copy(agentMessage = chatItem.agentMessage?.copy(suggestedPills = followUpSuggestions.toList()))
    } else {
        chatItem
    }
    Column(Modifier.fillMaxWidth()) {
        renderChatItem(
            sharedAnimationScope, item, { sendEvent(CopyMessageActionText(chatItem)) }, isTakingScreenshot, isListScrolling,
            iconSize = 20f * fontScale.coerceAtLeast(1f), drop2 = drop2, feedbackEnabled = false, sendEvent = sendEvent,
            onPillClicked = onPillClicked, onDecisionClicked = onDecisionClicked, showDetails = isLastMessage,
            isLastMessage = isLastMessage,
        )
    }
}

/** While an answer has nothing to show yet: the typing dots and "Thinking...". */
@Composable
internal fun ThinkingIndicator(
    message: AgentMessage,
    scope: SharedTransitionScopeWrapper,
    isListScrolling: Boolean,
    sendEvent: (Any) -> Unit,
    isTakingScreenshot: Boolean,
) {
    Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TypingIndicator(Modifier.padding(end = 8.dp), dotColor = appColors().accent)
        Text("Thinking...", color = appColors().textSecondary, style = MaterialTheme.typography.labelMedium)
    }
}

/** Above a finished answer: the pages and posts it cites; a tapped page opens. */
@Composable
internal fun MessageActionBar(
    message: AgentMessage,
    drop2: Boolean,
    isListScrolling: Boolean,
    feedbackEnabled: Boolean,
    modifier: Modifier,
    onCopyClicked: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    Column(modifier) {
        for (result in message.webSearchResults) {
            Text(
                result.title.ifBlank { result.url }, Modifier.clickable { uriHandler.openUri(result.url) },
                MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium,
            )
        }
        for (post in message.xSearchResults) CitedPostCard(post)
    }
}

/** A failed answer's mark: a dot of [iconSize] dp in the error colour, with its [label] if any. */
@Composable
internal fun StatusIndicator(message: AgentMessage, label: String?, iconSize: Float) {
    Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(iconSize.dp).background(MaterialTheme.colorScheme.error, CircleShape))
        label?.let { Text(it, Modifier.padding(start = 4.dp), MaterialTheme.colorScheme.error) }
    }
}

/** The answer's pills: its follow-ups (tapped, [onPillClicked] with the text and the answer), then its decisions. */
@Composable
internal fun FollowUpPills(message: AgentMessage, onPillClicked: (Any, Any) -> Unit) {
    Column {
        for (text in message.suggestedPills) {
            ComposeBlocks.PromptButton(text, { onPillClicked(text, message) }, Modifier.padding(top = 8.dp))
        }
        for (decision in message.decisionOptions) {
            ComposeBlocks.PromptButton(decision.query, { onPillClicked(decision, message) }, Modifier.padding(top = 8.dp))
        }
    }
}

/** A copyable block's header: its [text] and the button that copies it; "Copied" while [copied]. */
@Composable
internal fun CopyHeaderContent(text: String?, copied: MutableState<Boolean>, onCopyClicked: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text.orEmpty(), style = MaterialTheme.typography.labelMedium)
        TextButton({
            onCopyClicked()
            copied.value = true
        }) { Text(stringResource(if (copied.value) R.string.conversation_copied else R.string.conversation_copy_code)) }
    }
}

/** A copy's "Copied" goes back after two seconds. */
internal suspend fun resetCopiedState(copied: MutableState<Boolean>) {
    if (!copied.value) return
    delay(2000)
    copied.value = false
}

/**
 * An answer's markdown in [style]: its citations and searched images inline (appendNodeToBuilder, tapped: [sendEvent]), its
 * fenced code by renderNode (a chart where [drop2], charts on).
 */
@Composable
internal fun MarkdownContent(
    style: RichTextStyle,
    message: AgentMessage,
    drop2: Boolean,
    isListScrolling: Boolean,
    item: ChatUiItem,
    sendEvent: (Any) -> Unit,
    showDetails: Boolean,
    isLastMessage: Boolean,
) {
    val isDark = appColors().isDark
    Markdown(
        message.message, ChatOptions(tablesEnabled = true), style = style,
        appendNode = { _, node, text, default -> appendNodeToBuilder(item, sendEvent, node, text, default) },
        fencedCode = { language, code ->
            with(RichTextScope) { renderNode(AstNode(AstFencedCodeBlock(language, code), AstNodeLinks()), drop2, isDark, false) }
        },
    )
}
