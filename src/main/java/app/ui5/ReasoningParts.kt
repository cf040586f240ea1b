package app.ui5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.markdown2.ChatOptions
import app.markdown2.Markdown
import app.markdown2.RenderOptions
import app.theme.appColors
import com.halilibo.richtext.ui.RichTextScope

/** Puts [text] on the clipboard. */
fun copyToClipboard(context: Context, text: String) {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
}

/** A tool step's title (markdown: a browsed page is a link); on one line while its step is not [expanded]. */
@Composable
fun renderStepTitle(scope: RichTextScope, expanded: Boolean, title: String) {
    if (expanded) Markdown(title, ChatOptions(tablesEnabled = false)) else Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** Under the streamed reasoning: a line that flashes and fades as each new chunk ([updates]) arrives, when [animate]. */
@Composable
fun BoxScope.renderThinkingProgress(updates: Int, animate: Boolean) {
    if (!animate) return
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(updates) {
        alpha.snapTo(1f)
        alpha.animateTo(0f, tween(600))
    }
    Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(1.dp).background(appColors().accent.copy(alpha = alpha.value)))
}

/** Reasoning text as markdown; render tags are written as their references when [showCitations]. */
@Composable
fun renderMarkdownText(
    modifier: Modifier,
    text: String,
    isStreaming: Boolean,
    selectable: Boolean,
    showCitations: Boolean,
    isExpanded: Boolean,
) {
    Markdown(text, ChatOptions(tablesEnabled = true), modifier, renderOptions = RenderOptions(showCitations))
}
