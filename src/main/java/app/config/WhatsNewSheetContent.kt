/*
 * Renders the what's-new sheet from the view model's state flow, drawing each part only when its
 * field is set, and handles the call-to-action tap.
 */
package app.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/** The what's-new sheet's body: image, title, description and the call to action (opens its link, then dismisses). */
@Composable
internal fun WhatsNewSheetContent(component: WhatsNewViewModel, modifier: Modifier = Modifier) {
    // collectAsState recomposes the sheet on every new state; the flow's current value is shown
    // first.
    val state by component.state.collectAsState()
    val uriHandler = LocalUriHandler.current
    // The 12dp spacing applies only between the parts that are actually drawn, so skipped fields
    // leave no gaps.
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each optional field is skipped when null, so a state with only a title shows just the
        // title.
        state.imageUrl?.let { AsyncImage(model = it, contentDescription = state.imageContentDescription, modifier = Modifier.fillMaxWidth()) }
        state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        state.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // There is no button without ctaText. With ctaText but no ctaLink, the button only
        // dismisses. With a link, the link is opened first and dismiss runs after it.
        state.ctaText?.let { text ->
            Button(onClick = { state.ctaLink?.let(uriHandler::openUri); component.dismiss() }, modifier = Modifier.fillMaxWidth()) { Text(text) }
        }
    }
}
