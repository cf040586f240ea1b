/*
 * Shows the liked media from the component's state in a two-column grid and sends user input back
 * to the component as events. Cards and the header share one callback, which wraps a tapped item
 * in a click action. Permission requests arrive on the component's event flow and are launched
 * through the system permission dialog. Their answer returns to the component as a requirement
 * event, paired with the request that asked.
 */
package imagine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feed.ActionRequirementFulfillmentEffectAction
import app.feed.FeedEvent
import app.feed.OnActionRequirementEventAction
import app.feed.OnFeedItemClickedAction
import app.image.LibraryCardContent
import app.image.ModalSheetContent
import app.imagine.feed.ImageFeedComponent2
import app.permission.Permission
import app.result2.Success
import grok.model.GrokMedia
import image.api.model.FeedItem
import image.api.model.OnPermissionResult
import image.api.model.PermissionsRequest
import image.api.model.RequestPermissions

/**
 * The media library (ImageFeedComponent2's state): the liked media in a grid of the first commit's library cards (app/image's
 * LibraryCardContent over the feed's card), each read by its prompt, under the grid's header cell (the library's back).
 */
@Composable
fun MediaLibraryScreen(component: ImageFeedComponent2, modifier: Modifier = Modifier) {
    // Collecting the state flow recomposes the screen whenever the component publishes a new
    // state.
    val state by component.uiState.collectAsState()
    // Any result other than a successful list, such as loading or failure, gives no items, so only
    // the header shows.
    val items = (state.likedMediaPostsResult as? Success<*>)?.data as? List<*> ?: emptyList<FeedItem>()
    // Null while no media is focused; it survives recomposition and is shared with every card
    // through LibraryCardContent.
    val focused = remember { mutableStateOf<GrokMedia?>(null) }
    // The card hands a tapped item on as itself and its action as the library's event.
    val onEvent: (Any?) -> Unit = { event -> component.onEvent(if (event is FeedItem) OnFeedItemClickedAction(event) else event as FeedEvent) }
    // The gate's permission requests (a save of the library's media) are asked here and their answer handed back.
    var asked by remember { mutableStateOf<PermissionsRequest?>(null) }
    // The answer counts as granted only when every permission was granted; an empty result also
    // counts as granted, because all() is true for no values.
    val request = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        asked?.let { component.onEvent(OnActionRequirementEventAction(OnPermissionResult(results.values.all { granted -> granted }, it))) }
    }
    // Keyed on the component, so a new component cancels this collector and starts another.
    LaunchedEffect(component) {
        // Events other than a permission request are ignored here.
        component.events.collect { event ->
            val pending = ((event as? ActionRequirementFulfillmentEffectAction)?.effect as? RequestPermissions)?.pendingAction ?: return@collect
            // Stored before launching, so the result callback can name the request it answers.
            asked = pending
            // Permissions without a name are dropped from the system request.
            request.launch(pending.missingPermissions.mapNotNull { (it as Permission).nameOrNull }.toTypedArray())
        }
    }
    // The background comes before statusBarsPadding, so it also fills the area behind the status
    // bar.
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).statusBarsPadding()) {
        val card = LibraryCardContent(items, onEvent, focused)
        // The grid's first cell, across its line, is the first commit's header (ModalSheetContent's kind 0), which hands
        // its events on as the cards do.
        val header = ModalSheetContent(onEvent, 0)
        // Two fixed columns, whatever the screen width.
        LazyVerticalGrid(GridCells.Fixed(2)) {
            // With two fixed columns maxLineSpan is 2, so the header takes a whole row.
            item(span = { GridItemSpan(maxLineSpan) }) { header(this) }
            // Keys must be unique within the grid; each item must be a FeedItem, and its
            // localJobId keeps a card's state with its item when the list changes.
            itemsIndexed(items, key = { _, item -> (item as FeedItem).localJobId }) { index, _ -> card(this, index) }
        }
    }
}
