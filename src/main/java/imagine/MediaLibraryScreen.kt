package imagine

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.image.LibraryCardContent
import grok.model.GrokMedia

/**
 * The media library: back, then the liked media in a grid of the first commit's library cards (app/image's
 * LibraryCardContent over the feed's card), each read by its prompt.
 */
@Composable
fun MediaLibraryScreen(component: MediaLibraryComponent, modifier: Modifier = Modifier) {
    val items by component.items.collectAsState()
    val focused = remember { mutableStateOf<GrokMedia?>(null) }
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()) {
        TextButton(component.onBack) { Text(stringResource(R.string.back_description)) }
        val card = LibraryCardContent(items, component::onEvent, focused)
        LazyVerticalGrid(GridCells.Fixed(2)) {
            itemsIndexed(items, key = { _, item -> item.localJobId }) { index, _ -> card(this, index) }
        }
    }
}
