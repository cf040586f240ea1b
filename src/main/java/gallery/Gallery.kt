/*
 * Composable building blocks for a gallery. A section stacks a header over its content, a
 * horizontally scrolling strip lays out items, and a title uses the theme's primary text colour
 * and headline style.
 */
package gallery

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.appColors
import app.theme.appTypography

/** A gallery's section: its header above its content. */
@Composable
fun GallerySection(header: @Composable () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
    Column(modifier) {
        header()
        content()
    }
}

/** A gallery's items side by side (a strip that scrolls), each kept by its [key] across changes of the list. */
@Composable
fun <T> MediaGrid(items: List<T>, key: (T) -> Any, content: @Composable (T) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState()).testTag("media_grid")) {
        // Each item is wrapped in key() with its own key, so its composition state follows it when
        // the list is reordered; keys must be unique within the list.
        items.forEach { item -> key(key(item)) { content(item) } }
    }
}

/** A gallery section's title. */
@Composable
fun SectionTitle(text: String) {
    Text(text, color = appColors().textPrimary, style = appTypography().headline2)
}
