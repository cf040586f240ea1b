/*
 * Composable pieces for one chat entry. messageItems adds a keyed row to a lazy list.
 * renderChatItem lays out an agent message's parts inside a column in a fixed order: a loading
 * indicator, then a status-dependent action bar, footer or indicator, then follow-up pills, and
 * last the text body from renderTextResponse. renderTextResponse draws markdown only once the
 * message has finished loading and is a text response, styling it from theme values and laying it
 * out in a direction taken from the message text. Smaller helpers draw a copy header holding a
 * local copied flag, a placeholder row and a clickable feedback row.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.text.BidiFormatter
import app.icons.AppIcon
import app.icons.AppIcons
import app.theme.AppTheme
import app.theme.CornerDimens
import app.theme.inlineCodeText
import app.theme.link
import app.theme.surfaceVariant
import app.theme.textColors
import chat.ChatUiItem
import chat.ResponseType
import com.halilibo.richtext.ui.CodeBlockStyle
import com.halilibo.richtext.ui.ListStyle
import com.halilibo.richtext.ui.TableStyle
import com.halilibo.richtext.ui.RichTextStyle
import com.halilibo.richtext.ui.string.RichTextStringStyle
import footer.ResponseFooter
import horizon.SharedTransitionScopeWrapper
import horizon.localColorScheme

/**
 * Returns before emitting anything when the item has no agent message. Children are emitted into
 * the enclosing column in call order, so reordering the calls below changes what appears above
 * what.
 */
@Composable
fun ColumnScope.renderChatItem(
    scope: SharedTransitionScopeWrapper,
    item: ChatUiItem,
    onCopyClicked: () -> Unit,
    isTakingScreenshot: Boolean,
    isListScrolling: Boolean,
    iconSize: Float,
    drop2: Boolean,
    feedbackEnabled: Boolean,
    sendEvent: (Any) -> Unit,
    onPillClicked: (Any, Any) -> Unit,
    onDecisionClicked: (Any, Any) -> Unit,
    showDetails: Boolean,
    isLastMessage: Boolean,
) {
    val message = item.agentMessage ?: return

    // The indicator animates in and out with the loading flag, while renderTextResponse draws the
    // body only when that flag is false, so the body appears once loading ends.
    AnimatedVisibility(visible = message.isLoading) {
        ThinkingIndicator(message, scope, isListScrolling, sendEvent, isTakingScreenshot)
    }

    // Status-specific content, selected by the status ordinal
    when (message.status.ordinal) {
        // Because the match is on the ordinal rather than on the constant, reordering the status
        // enum moves statuses between branches. Ordinal 2 gets both the action bar and a full-size
        // footer that honours showDetails.
        2 -> {
            MessageActionBar(message, drop2, isListScrolling, feedbackEnabled, Modifier, { onCopyClicked() })
            ResponseFooter(message, feedbackEnabled, showDetails, Modifier, iconSize, { onCopyClicked() }, onDecisionClicked)
        }
        // Ordinals 1 and 3 share a reduced footer: details are forced off and icons shrink to 60
        // percent, so an iconSize of 20 gives 12.
        1, 3 -> {
            ResponseFooter(message, feedbackEnabled, false, Modifier, iconSize * 0.6f, { onCopyClicked() }, onDecisionClicked)
        }
        // Ordinal 4 shows only a status indicator at the same 60 percent size. Any other ordinal,
        // such as 0, adds nothing in this block.
        4 -> {
            StatusIndicator(message, null, iconSize * 0.6f)
        }
        else -> {}
    }

    // Shown when either the suggested pills or the decision options have entries; hidden only when
    // both are empty.
    AnimatedVisibility(visible = message.suggestedPills.isNotEmpty() || message.decisionOptions.isNotEmpty()) {
        FollowUpPills(message, onPillClicked)
    }

    // The body comes last, below the pills, and repeats the agent-message check itself.
    renderTextResponse(item, drop2, isListScrolling, showDetails, isLastMessage, sendEvent)
}

/**
 * The background copies the theme's medium shape with zero-size bottom corners, so only the top
 * corners are rounded.
 */
@Composable
fun showCopyableText(modifier: Modifier = Modifier, text: String?, onCopyClicked: () -> Unit) {
    // The flag is remembered at this call site, so it survives recomposition. It is passed to
    // CopyHeaderContent and watched by the effect below.
    val copied = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .background(
                localColorScheme.current.surfaceVariant,
                MaterialTheme.shapes.medium.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0)),
            )
            .padding(4.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keeps the header text out of any surrounding text selection.
        DisableSelection {
            CopyHeaderContent(text, copied, onCopyClicked)
        }
    }
    // Keyed on the flag's value, so the effect restarts on every change, cancelling any run of
    // resetCopiedState still in progress.
    LaunchedEffect(copied.value) {
        resetCopiedState(copied)
    }
}

/**
 * A 16 dp icon, a 4 dp gap and a 12 sp label in the secondary text colour; showFeedbackRow uses
 * the same layout.
 */
@Composable
fun showPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(AppIcons.placeholder, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(2131820773),
            color = localColorScheme.current.textSecondary,
            fontSize = 12.sp,
        )
    }
}

@Composable
fun showFeedbackRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // clip comes before clickable, so the ripple stays inside the rounded item shape. padding
    // comes after clickable, so the touch and ripple area includes the 8 by 4 dp padding.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(CornerDimens.item))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClickLabel = stringResource(2131820772),
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(AppIcons.feedback, null, Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(2131820774),
            color = localColorScheme.current.textSecondary,
            fontSize = 12.sp,
        )
    }
}

/**
 * Emits nothing unless the item has an agent message that is not loading and whose responseType is
 * TEXT_RESPONSE.
 */
@Composable
fun renderTextResponse(
    item: ChatUiItem,
    drop2: Boolean,
    isListScrolling: Boolean,
    showDetails: Boolean,
    isLastMessage: Boolean,
    sendEvent: (Any) -> Unit,
) {
    val message = item.agentMessage ?: return
    if (!message.isLoading && message.responseType == ResponseType.TEXT_RESPONSE) {
        // Theme values are read here, outside remember, so the style below captures them as plain
        // values.
        val codeBackground = AppTheme.colors.codeBackground
        val codeText = AppTheme.colors.codeText
        val inlineCodeText = AppTheme.colors.inlineCodeText
        val linkColor = AppTheme.textColors.link
        val codeShape = AppTheme.shapes.codeBlock

        // Built once from the theme values of the first composition
        val richTextStyle by remember {
            // Headings keep their incoming text style, and tables draw with zero border width.
            // Code blocks keep long lines unwrapped, while inline code gets a transparent
            // background, so only its colour and monospace font set it apart.
            mutableStateOf(
                RichTextStyle(
                    paragraphSpacing = 16.sp,
                    headingStyle = { _, textStyle -> textStyle },
                    listStyle = ListStyle(markerIndent = 16.sp),
                    codeBlockStyle = CodeBlockStyle(
                        textStyle = TextStyle(
                            color = codeText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Monospace,
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(codeBackground, codeShape)
                            .clip(codeShape),
                        padding = 12.sp,
                        wordWrap = false,
                    ),
                    tableStyle = TableStyle(borderStrokeWidth = 0f),
                    stringStyle = RichTextStringStyle(
                        codeStyle = SpanStyle(
                            color = inlineCodeText,
                            fontFamily = FontFamily.Monospace,
                            letterSpacing = 0.5.sp,
                            background = Color.Transparent,
                        ),
                        linkStyle = TextLinkStyles(
                            style = SpanStyle(
                                color = linkColor,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                    ),
                )
            )
        }

        // Layout direction follows the message text
        val text = message.message
        // The surrounding direction is read first so that a blank message can keep it.
        val layoutDirection = LocalLayoutDirection.current
        // Recomputed only when the text changes; a change of the surrounding direction alone does
        // not rerun it, so a blank text keeps the direction seen when that text was first
        // remembered.
        val textDirection = remember(text) { textDirection(text, layoutDirection) }
        // Overrides the direction only for MarkdownContent. For example, an Arabic reply lays out
        // right to left inside a left-to-right screen.
        CompositionLocalProvider(LocalLayoutDirection provides textDirection) {
            MarkdownContent(richTextStyle, message, drop2, isListScrolling, item, sendEvent, showDetails, isLastMessage)
        }
    }
}

/**
 * Adds exactly one lazy-list item keyed by chatItem.id, so ids must be unique within the list,
 * because a lazy list rejects a key used twice. Every parameter is passed unchanged to
 * ChatItemRow.
 */
fun LazyListScope.messageItems(
    chatItem: ChatUiItem,
    accessibilityPrefix: String?,
    isSelected: Boolean,
    sharedAnimationScope: SharedTransitionScopeWrapper,
    isTakingScreenshot: Boolean = false,
    isListScrolling: Boolean = false,
    drop2: Boolean = false,
    showHeaderBar: Boolean = false,
    isLastMessage: Boolean = false,
    showLoadingAndStatus: Boolean = true,
    fontScale: Float = 0f,
    sendEvent: (Any) -> Unit = {},
    onPillClicked: (Any, Any) -> Unit = { _, _ -> },
    onDecisionClicked: (Any, Any) -> Unit = { _, _ -> },
    followUpSuggestions: Set<String> = emptySet(),
    isLastNode: Boolean = false,
) {
    item(key = chatItem.id) {
        ChatItemRow(
            chatItem,
            accessibilityPrefix,
            isSelected,
            sharedAnimationScope,
            isTakingScreenshot,
            isListScrolling,
            drop2,
            showHeaderBar,
            isLastMessage,
            showLoadingAndStatus,
            fontScale,
            sendEvent,
            onPillClicked,
            onDecisionClicked,
            followUpSuggestions,
            isLastNode,
        )
    }
}

/** The direction [text] reads in (BidiFormatter's estimate); a blank text keeps [fallback]. */
private fun textDirection(text: String, fallback: LayoutDirection): LayoutDirection = when {
    // Blank text has no letters to judge a direction by, so the caller's direction is kept.
    text.isBlank() -> fallback
    // Text made mostly of Arabic or Hebrew letters maps to Rtl; anything BidiFormatter does not
    // estimate as right-to-left, including neutral text such as digits, falls through to Ltr.
    BidiFormatter.getInstance().isRtl(text) -> LayoutDirection.Rtl
    else -> LayoutDirection.Ltr
}
