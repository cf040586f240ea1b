/*
 * Renders one feed grid cell: the shared feed card with a like checkbox over its top-left corner.
 * Every interaction becomes a feed event sent through onTemplateTap. A tap becomes
 * OnMediaItemClicked, card actions go through a remembered ImageActionHandler, and the checkbox
 * sends a like or unlike action. The card gets animateItem, so it animates when the grid reorders.
 */
package ui.gallery

import ai.x.grok.image.ui.internal.FeedItemContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.image.ImageActionHandler
import androidx.compose.ui.Modifier
import app.feed.OnMediaActionClicked
import app.feed.OnMediaItemClicked
import app.nordero.AgeVerificationSource
import coil3.ImageLoader
import grok.model.GrokMedia
import horizon.SharedTransitionScopeWrapper
import image.api.model.Animate
import image.api.model.FailedVideoState
import image.api.model.FeedGroup
import image.api.model.FeedItem
import image.api.model.LikeAction
import image.api.model.UnlikeAction

/**
 * A grid cell of [group]: the feed's card of [item] (its place among [items] orders its turn to play), whose tap and
 * actions go to [onTemplateTap] as the feed's events; the card's retry animates the picture (again after a failed video);
 * a box on it likes it.
 */
@Composable
fun LazyGridItemScope.FeedItemContent(
    items: List<FeedItem>,
    item: FeedItem,
    group: FeedGroup,
    loader: ImageLoader,
    onTemplateTap: (Any) -> Unit,
    selected: GrokMedia?,
    onSelect: (GrokMedia?) -> Unit,
    scope: SharedTransitionScopeWrapper?,
) {
    // The feed's events of the card's action (OnMediaActionClicked with the item's finished video).
    val onMediaAction = remember(onTemplateTap, item) { ImageActionHandler(onTemplateTap, item, 1) }
    // The box lets the checkbox overlay the card at its top-left corner.
    Box {
    // A null action becomes an animate action, flagged when the item's video has failed. Nothing
    // is sent for an item without a local image. indexOf gives the first match, or -1 when the
    // item isn't in items.
    FeedItemContent(
        item,
        { onTemplateTap(OnMediaItemClicked(it)) },
        { action, _ -> item.localImage?.let { onMediaAction(it, action ?: Animate(null, item.videoState is FailedVideoState)) } },
        selected,
        onSelect,
        items.indexOf(item),
        group.id.value,
        Modifier.animateItem(),
        scope,
    )
    // Like and unlike, checked first like every action on an image.
    if (item.image != null) Checkbox(item.isLiked, { liked ->
        val action = if (liked) LikeAction else UnlikeAction
        // Checking sends LikeAction and clearing sends UnlikeAction. The box shows item.isLiked,
        // so it only flips once the feed recomposes with the updated item.
        onTemplateTap(OnMediaActionClicked(action, item.localImage!!, AgeVerificationSource.Feed, null))
    }, Modifier.align(Alignment.TopStart))
    }
}
