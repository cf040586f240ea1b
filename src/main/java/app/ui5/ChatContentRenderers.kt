/*
 * Renders the tool steps and the reasoning panel of an agent chat message with Compose.
 * renderSearchStep picks an icon and a title for each tool kind, draws them in a row through
 * renderStepTitle, and then calls renderToolContent, which draws a code block only for
 * code-execution and tool-use steps. renderReasoningItem draws a bordered, clickable card whose
 * header reports thinking time from the item's timestamps. While collapsed and thinking, the card
 * shows a short auto-scrolling preview; when expanded, it hands the text to
 * renderReasoningMessage. The expanded flag is read from the item, and the card only reports taps
 * through onToggleExpand.
 */
package app.ui5

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ai.x.grok.R
import androidx.compose.material3.MaterialTheme
import app.icons.AppIcon
import app.icons.AppIcons
import app.icons.IconSpec
import app.theme.LocalAppTextStyles
import app.theme.LocalAppTextStylesFactory
import app.theme.LocalThemeMode
import app.theme.appColors
import app.theme.appTypography
import app.theme.systemThemeMode
import com.halilibo.richtext.ui.RichTextScope
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import chat.AgentMessage
import chat.ResponseType
import modifiers.fadingEdge
import render.model.BrowsePage
import render.model.CodeExecution
import render.model.ToolUse
import render.model.WebSearch
import render.model.XKeywordSearch
import render.model.XSemanticSearch
import render.model.XToolUsage
import render.model.XUserSearch

@Composable
fun renderToolContent(messageId: RichTextScope, tool: XToolUsage) {
    val code: String? = when (tool) {
        is CodeExecution -> tool.code
        is ToolUse -> tool.input
        else -> null
    }
    // Nothing is drawn when the tool kind carries no code or when its code is null, so search and
    // browse steps end at their title row.
    if (code == null) return
    // Only CodeExecution supplies its own language; ToolUse input is always highlighted as json.
    val lang = when (tool) {
        is CodeExecution -> tool.language
        is ToolUse -> "json"
        else -> null
    }
    // The context is read here during composition and captured by the copy callback, because a
    // composition local cannot be read inside a plain lambda.
    val ctx = LocalContext.current
    messageId.renderCodeBlock(code, { copied -> copyToClipboard(ctx, copied) }, language = lang)
}

@Composable
fun RichTextScope.renderSearchStep(
    tool: XToolUsage,
    modifier: Modifier,
    expanded: Boolean,
) {
    // Both when expressions have no else branch, so the compiler requires every subtype of
    // XToolUsage to be listed; adding a tool kind means updating both branches.
    val iconId = when (tool) {
        is XUserSearch, is XSemanticSearch, is XKeywordSearch, is WebSearch -> R.drawable.search
        is CodeExecution -> R.drawable.code
        is ToolUse -> R.drawable.text_editor_console
        is BrowsePage -> R.drawable.browse
    }
    val icon = IconSpec(iconId, false)
    val title = when (tool) {
        is XUserSearch -> "Searching 𝕏 for user ${tool.query}"
        is XSemanticSearch -> "Searching 𝕏 for ${tool.query}"
        is XKeywordSearch -> "Searching 𝕏 for ${tool.query}"
        is WebSearch -> "Searching for ${tool.query}"
        is CodeExecution -> "Executing Code:"
        is ToolUse -> "Using ${tool.name}"
        is BrowsePage -> {
            // Uri.parse does not throw, but authority is null when the string has no authority
            // part, such as a bare path, and it keeps any port, as in "host:8080".
            val host = Uri.parse(tool.url).authority
            // The host is used as link text and the full URL as link target, so the markdown link
            // opens the browsed page.
            if (host == null) "Browse Page" else "Browsing [$host](${tool.url})"
        }
    }
    // The negative offset pulls the row 2dp to the left of the column edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .offset(x = (-2).dp)
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
        ProvideTextStyle(LocalTextStyle.current.copy(fontWeight = FontWeight.Medium)) {
            // The labeled receiver is needed because inside the Row content, this refers to the
            // RowScope and not to the RichTextScope.
            renderStepTitle(this@renderSearchStep, expanded, title)
        }
    }
    // This is called outside the Row, so any code block appears under the title at full width.
    renderToolContent(this, tool)
}

@OptIn(ExperimentalTime::class)
@Composable
fun renderReasoningItem(
    item: AgentMessage,
    selectable: Boolean,
    showCitations: Boolean,
    animate: Boolean,
    modifier: Modifier = Modifier,
    onToggleExpand: () -> Unit = {},
) {
    // The card is skipped for null or empty reasoning, for hidden items and for any response type
    // other than TEXT_RESPONSE.
    val text = item.reasoningMessage ?: return
    if (text.isEmpty() || item.isHidden()) return
    if (item.responseType != ResponseType.TEXT_RESPONSE) return
    Column(
        modifier = modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .border(1.dp, appColors().border, MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .animateContentSize(),
    ) {
        val expanded = item.reasoningOpen
        Column(
            modifier = Modifier
                .clickable { onToggleExpand() }
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The elapsed seconds only advance when this composable recomposes; nothing here
                // schedules a per-second refresh.
                val now = Clock.System.now()
                val start = item.thinkingSince
                // For example, with thinkingSince at 10:00:00 and streamingMainTextSince at
                // 10:00:07.9, thinking has ended, so elapsed is 7.9s and toLong truncates it to
                // "Thought for 7s".
                val header = when {
                    item.isThinking() && start != null ->
                        "Thinking ${(now - start).toLong(DurationUnit.SECONDS)}s"
                    item.isThinking() -> "Thinking..."
                    start != null -> {
                        // Finished reasoning measures up to its end time; otherwise up to now.
                        val elapsed = item.streamingMainTextSince?.let { it - start } ?: (now - start)
                        "Thought for ${elapsed.toLong(DurationUnit.SECONDS)}s"
                    }
                    else -> "Thoughts"
                }
                AnimatedVisibility(visible = item.isThinking()) {
                    TypingIndicator(Modifier.padding(end = 8.dp), dotColor = appColors().accent)
                }
                Text(header)
                Spacer(Modifier.weight(1f))
                AppIcon(
                    if (expanded) AppIcons.ChevronUp else AppIcons.ChevronDown,
                    contentDescription = null,
                    tint = appColors().textSecondary,
                )
            }
            // The preview exists only while the card is collapsed and still thinking, so once
            // thinking ends a collapsed card shows just its header.
            if (!expanded && item.isThinking()) {
                // The 100dp height cap keeps the preview short while the full text scrolls inside
                // it.
                Box(modifier = Modifier.fillMaxWidth().sizeIn(maxHeight = 100.dp)) {
                    val scrollState = rememberScrollState()
                    // Fades the streamed text out at the top and bottom edges.
                    val fadeBrush = Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.5f to Color.Black,
                        1f to Color.Transparent,
                    )
                    val style = appTypography().subtext2.copy(fontSize = 12.sp)
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fadingEdge(fadeBrush)
                            .verticalScroll(scrollState),
                        style = style,
                    )
                    // The counter survives recompositions and counts completed auto-scrolls for
                    // renderThinkingProgress.
                    val scrollUpdates = remember { mutableIntStateOf(0) }
                    // The effect starts once each time the preview enters composition.
                    // snapshotFlow emits whenever the scrollable height grows with new text, and
                    // because collection is sequential, each scroll to the bottom finishes before
                    // the next one begins.
                    LaunchedEffect(Unit) {
                        snapshotFlow { scrollState.maxValue }.collect { maxValue ->
                            scrollState.animateScrollTo(maxValue)
                            scrollUpdates.intValue++
                        }
                    }
                    // Reading intValue here makes the Box recompose after every completed scroll.
                    renderThinkingProgress(scrollUpdates.intValue, animate)
                }
            }
        }
        if (expanded) {
            // The positional true and false fill isExpanded and isStreaming, so expanded reasoning
            // is always drawn as finished, non-streaming markdown.
            renderReasoningMessage(
                text,
                selectable,
                showCitations,
                true,
                Modifier.padding(bottom = 16.dp).padding(horizontal = 16.dp),
                false,
            )
        }
    }
}

@Composable
fun renderReasoningMessage(
    reasoningMessage: String,
    selectable: Boolean,
    showCitations: Boolean,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
    isStreaming: Boolean = false,
) {
    val textStyle = LocalTextStyle.current
    // When no text styles are provided, a set is built for the current theme mode, falling back to
    // the system mode when that is also null.
    val typography = LocalAppTextStyles.current
        ?: LocalAppTextStylesFactory.current.create(LocalThemeMode.current ?: systemThemeMode())
    // merge lets the values set in the body style override the inherited style, such as the Medium
    // weight from a surrounding ProvideTextStyle, while unset values keep the inherited ones.
    CompositionLocalProvider(LocalTextStyle provides textStyle.merge(typography.body)) {
        renderMarkdownText(modifier, reasoningMessage, isStreaming, selectable, showCitations, isExpanded)
    }
}
