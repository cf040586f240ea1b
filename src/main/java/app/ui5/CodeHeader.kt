/*
 * Lays out a code block's header as one row: a label that takes the free width, and a copy button
 * at the end.
 */
package app.ui5

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A code block's header: its [title], else its [language], and the button that copies its code ([onCopyClicked]). */
@Composable
internal fun renderCodeHeader(title: String?, language: String?, onCopyClicked: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the button leaves, so a long label never pushes
        // the button off the row; when title and language are both null, the label is empty.
        Text((title ?: language).orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
        TextButton(onCopyClicked) { Text(stringResource(R.string.conversation_copy_code)) }
    }
}
