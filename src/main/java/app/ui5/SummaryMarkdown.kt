/*
 * Renders summary text through the shared Markdown composable, building its option objects from
 * the flags.
 */
package app.ui5

import androidx.compose.runtime.Composable
import app.markdown2.ChatOptions
import app.markdown2.Markdown
import app.markdown2.RenderOptions

/**
 * A deep search's summary as markdown (tables when [tablesEnabled]); render tags are written as their references when
 * [showReferences]. [selectable] asks for selectable text, which richtext-ui does not make.
 */
@Composable
fun SummaryMarkdown(text: String, selectable: Boolean, tablesEnabled: Boolean, showReferences: Boolean) {
    // Table support goes in ChatOptions and reference display in RenderOptions; the text is passed
    // on unchanged.
    Markdown(text, ChatOptions(tablesEnabled), renderOptions = RenderOptions(showReferences))
}
