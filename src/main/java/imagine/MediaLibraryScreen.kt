package imagine

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * The media library, drawn plainly (its card, app/image's ImageListContent kind 0 over FeedItemImageCard, is compiled
 * output of a feed item this library doesn't have): back, then the liked media three a row (scrolled), each described by its prompt.
 */
@Composable
fun MediaLibraryScreen(component: MediaLibraryComponent, modifier: Modifier = Modifier) {
    val items by component.items.collectAsState()
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()) {
        TextButton(component.onBack) { Text(stringResource(R.string.back_description)) }
        Column(Modifier.verticalScroll(rememberScrollState()), Arrangement.spacedBy(2.dp)) {
            for (row in items.chunked(3)) Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                for (entry in row) AsyncImage(entry.imageUrl, entry.prompt, Modifier.weight(1f).aspectRatio(1f).clip(RoundedCornerShape(4.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant).clickable { component.onItemClicked(entry) }, contentScale = ContentScale.Crop)
                // A short last row keeps its cells a third wide.
                repeat(3 - row.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}
