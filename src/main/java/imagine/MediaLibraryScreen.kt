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
import app.feed.FeedEvent
import app.feed.OnFeedItemClickedAction
import app.feed.OnTaskOverlayAction
import app.image.LibraryCardContent
import app.imagine.feed.ImageFeedComponent2
import app.result2.Success
import grok.model.GrokMedia
import image.api.model.FeedItem

/**
 * The media library (ImageFeedComponent2's state): back, then the liked media in a grid of the first commit's library cards (app/image's
 * LibraryCardContent over the feed's card), each read by its prompt.
 */
@Composable
fun MediaLibraryScreen(component: ImageFeedComponent2, modifier: Modifier = Modifier) {
    val state by component.uiState.collectAsState()
    val items = (state.likedMediaPostsResult as? Success<*>)?.data as? List<*> ?: emptyList<FeedItem>()
    val focused = remember { mutableStateOf<GrokMedia?>(null) }
    // The card hands a tapped item on as itself and its action as the library's event.
    val onEvent: (Any?) -> Unit = { event -> component.onEvent(if (event is FeedItem) OnFeedItemClickedAction(event) else event as FeedEvent) }
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()) {
        TextButton({ component.onEvent(OnTaskOverlayAction) }) { Text(stringResource(R.string.back_description)) }
        val card = LibraryCardContent(items, onEvent, focused)
        LazyVerticalGrid(GridCells.Fixed(2)) {
            itemsIndexed(items, key = { _, item -> (item as FeedItem).localJobId }) { index, _ -> card(this, index) }
        }
    }
}
