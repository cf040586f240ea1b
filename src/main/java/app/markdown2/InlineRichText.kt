/*
 * Shows a string as unformatted rich text, building the rich string once for each distinct content
 * and reusing it across recompositions.
 */
package app.markdown2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.RichTextString
import com.halilibo.richtext.ui.string.Text

@Composable
fun RichTextScope.InlineRichText(content: String) {
    val richText = remember(content) {
        // richtext-ui's builder: its annotated text and its inline contents, none here.
        val builder = RichTextString.Builder(16)
        builder.append(content)
        builder.toRichTextString()
    }
    Text(richText)
}
