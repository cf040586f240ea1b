/*
 * Adapts a shared-links list entry to the SharedLinksItem row, taking untyped slots and casting
 * them when invoked. It builds a ThumbnailModel from the link, with a media key joined from the
 * conversation id and share link id. It then hands the row its click callback and a menu that acts
 * on the same item.
 */
package app.settings.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.MediaKey
import app.sharedlinks.ui.SharedLinkMenu
import app.thumbnails.ThumbnailModel

/**
 * A shared link's row in the shared links page's list (kind 1 of the merged ImageListContent): the conversation's title
 * and date; onItemClick takes a tapped row's item, content the item whose link the row's menu acts on.
 */
class SharedLinkRowContent(
    private val items: List<Any?>,
    private val onItemClick: Any?,
    private val content: Any?,
) {
    @Composable
    operator fun invoke(scope: Any, index: Int) {
                // items, onItemClick and content are untyped and cast here. Callers must pass a
                // SharedLinksItem at index and one-argument functions for both callbacks.
                val item = items[index] as SharedLinksItem
                val link = item.sharedLinkItem
                // Key example: conversation id "c1" and link id "s9" give "c1_s9". The
                // conversation id also goes in as its own field, and the title and display date
                // feed the row's text.
                val thumbnail = ThumbnailModel(
                    MediaKey(link.conversationId.id + "_" + link.shareLinkId.value, link.conversationId.id, null),
                    link.conversationTitle,
                    false,
                    link.displayDate,
                )
                // scope must be a LazyItemScope, so animateItem can animate the row when it is
                // placed, moved or removed.
                val modifier = with(scope as LazyItemScope) { Modifier.animateItem() }
                val onClick = onItemClick as (Any?) -> Unit
                val onMenuAction = content as (Any?) -> Unit
                // The item's isLoading flag is passed as selected, which shades the row and
                // disables its tap. The row's own isLoading is always false here.
                SharedLinksItem(
                    thumbnail,
                    { onClick(item) },
                    modifier,
                    isLoading = false,
                    selected = item.isLoading,
                    trailingContent = { SharedLinkMenu(item, onMenuAction) },
                )
    }
}
