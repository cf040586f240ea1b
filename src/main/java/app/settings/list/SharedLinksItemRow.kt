/*
 * Draws one shared link row: a full-width clickable Row whose shade and tap handling depend on two
 * flags. The title and optional detail sit in a weighted column, and the trailing slot comes at
 * the end.
 */
package app.settings.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.thumbnails.ThumbnailModel

/**
 * A shared link's row as its list draws it: the title over its detail, then [trailingContent]; a [selected] row (its
 * link being removed) is shaded, and neither it nor a loading one takes a tap.
 */
@Composable
fun SharedLinksItem(
    thumbnail: ThumbnailModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    selected: Boolean = false,
    trailingContent: @Composable () -> Unit = {},
) {
    // Selected rows use surfaceVariant and others the background colour. isLoading doesn't change
    // the shade.
    val shade = if (selected) MaterialTheme.colorScheme.surfaceVariant else MaterialTheme.colorScheme.background
    // Modifier order matters here. The background comes before clickable, so the ripple draws over
    // the shade. The padding comes last, so the tap area includes the 12.dp vertical padding.
    Row(
        modifier.fillMaxWidth().background(shade).clickable(enabled = !isLoading && !selected, onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the trailing content leaves, pushing that
        // content to the end.
        Column(Modifier.weight(1f)) {
            Text(thumbnail.title, style = MaterialTheme.typography.bodyLarge)
            // With no detail, the row shows the title alone.
            thumbnail.detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        trailingContent()
    }
}
