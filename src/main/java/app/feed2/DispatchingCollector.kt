/*
 * Adapts one downstream collector to many upstream value shapes, chosen by an integer kind fixed
 * at construction. Each value is cast to the type its kind expects. It is then mapped to one
 * field, merged with a media selection, or dropped by a type or null check, before it reaches the
 * upstream collector. A value that does not match its kind fails with a cast exception rather than
 * being skipped.
 */
package app.feed2

import account.AccountState
import app.conversations.ActiveConversation
import app.conversations.MatchedConversation
import app.conversations.TypedConversation
import app.network.NetworkUpdate
import feed.FeedState
import feed.LoadedFeedState
import filters.FilterState
import gallery.GalleryItems
import gallery.GalleryState
import kotlinx.coroutines.flow.FlowCollector
import media.MediaSelection
import player.PlayerState

class DispatchingCollector(val upstream: StreamCollector, val kind: Int) : StreamCollector {

    // Each kind maps or filters the incoming value before passing it on.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> upstream.emit((value as NetworkUpdate).state)
            1 -> {
                // Only a loaded feed takes the selection's id, and a null selection sets that id
                // to null; for example, a loaded feed with selection id 7 is emitted with
                // selectedId 7.
                val (feedState, selection) = value as Pair<FeedState, MediaSelection?>
                val selectedId = selection?.id
                val loaded = feedState as? LoadedFeedState
                upstream.emit(if (loaded != null) loaded.copy(selectedId = selectedId) else feedState)
            }
            // Same mapping as kind 1.
            2 -> {
                val (feedState, selection) = value as Pair<FeedState, MediaSelection?>
                val selectedId = selection?.id
                val loaded = feedState as? LoadedFeedState
                upstream.emit(if (loaded != null) loaded.copy(selectedId = selectedId) else feedState)
            }
            // Values of any other type are dropped without error.
            3 -> if (value is ActiveConversation) upstream.emit(value)
            4 -> if (value is MatchedConversation) upstream.emit(value)
            5 -> if (value is TypedConversation) upstream.emit(value)
            6 -> {
                val (galleryState, selection) = value as Pair<GalleryState, MediaSelection?>
                val selectedId = selection?.id
                val items = galleryState as? GalleryItems
                // Rebuilds the gallery items so they carry the selected id; other gallery states
                // pass through unchanged.
                upstream.emit(if (items != null) GalleryItems(items.items, selectedId) else galleryState)
            }
            7 -> {
                // The account state itself may be null, and a null anywhere along this chain emits
                // nothing.
                val url = (value as AccountState?)?.profile?.media?.url
                if (url != null) upstream.emit(url)
            }
            8 -> {
                val user = (value as AccountState).session.currentUser()
                if (user != null) upstream.emit(user)
            }
            // Negative kinds and any kind above 9 fall through to the playback case below.
            9 -> upstream.emit((value as FilterState).filter)
            else -> upstream.emit((value as PlayerState).playback)
        }
    }
}

/**
 * Untyped, so that each kind can emit a different value type through the same collector.
 */
typealias StreamCollector = FlowCollector<Any?>
