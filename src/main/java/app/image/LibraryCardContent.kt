/*
 * Renders one library grid cell by casting the stored untyped list, callback and selection state
 * to their real types, then handing the feed item to FeedItemContent. A tap passes the item to the
 * callback. A media action runs through a remembered ImageActionHandler, but only when the item
 * has a local image. With no action given, it defaults to an animate action flagged by whether the
 * video failed. The selection state supplies the focused media and is written back when the card
 * changes it.
 */
package app.image

import ai.x.grok.image.ui.internal.FeedItemContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import grok.model.GrokMedia
import image.api.model.Animate
import image.api.model.FailedVideoState
import image.api.model.FeedItem

/**
 * The media library's grid cell (kind 0 of the merged ImageListContent): the feed's card of an item, whose tap hands
 * the item to onItemClick and whose action (a retry animates the picture, again after a failed video) the item's
 * ImageActionHandler hands on as OnMediaActionClickedAction; content holds the focused picture.
 */
class LibraryCardContent(
    private val items: List<Any?>,
    private val onItemClick: Any?,
    private val content: Any?,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
                // The cast throws ClassCastException if the entry at this index is not a FeedItem.
                val item = items[index] as FeedItem
                val selection = content as MutableState<GrokMedia?>
                val value = selection.value
                // Kind 0 must be used inside a lazy grid and kind 1 inside a lazy list, since the
                // scope is cast to match.
                val modifier = with(scope as LazyGridItemScope) { Modifier.animateItem() }
                val onEvent = onItemClick as (Any?) -> Unit
                // Remembered per callback and item, so the handler is rebuilt only when either of
                // them changes.
                val onMediaAction = remember(onEvent, item) { ImageActionHandler(onEvent, item, 0) }
                // If the item has no local image, a media action does nothing.
                FeedItemContent(
                    item,
                    { onEvent(item) },
                    { action, _ -> item.localImage?.let { onMediaAction(it, action ?: Animate(null, item.videoState is FailedVideoState)) } },
                    value,
                    { selection.value = it },
                    index,
                    "imagine_library",
                    modifier,
                )
    }
}
