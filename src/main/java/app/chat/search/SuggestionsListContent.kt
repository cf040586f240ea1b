/*
 * Adds one lazy item per suggestion to a Compose lazy container that arrives as an untyped scope.
 * Each branch casts obj, so the caller must pass a scope that matches kind, or the cast throws
 * ClassCastException. Every item gets a content type and a composable body wired to the click
 * callback.
 */
package app.chat.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import app.compose.ComposableLambda
import app.image.ImageListContent
import app.lists.RowItemKey

class SuggestionsListContent(
    private val suggestions: List<SearchSuggestion>,
    private val kind: Int,
    private val onSuggestionClick: (SearchSuggestion) -> Unit
) : (Any) -> Unit {
    // kind selects the lazy container being filled: 0 = column, 1 = vertical grid, otherwise a row
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                // Column items get keys, so Compose can keep each item's state when the list
                // changes.
                val lazy = obj as LazyListScope
                lazy.items(
                    count = suggestions.size,
                    key = ItemKeyLookup(0, ItemKeyProvider(0), suggestions),
                    contentType = CameraStateSerializer(0, suggestions),
                    itemContent = ComposableLambda(2039820996, ListItemContent(suggestions, 0, onSuggestionClick), true)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // This branch passes no key, so grid items are identified by their position.
            1 -> {
                (obj as LazyGridScope).items(
                    count = suggestions.size,
                    contentType = CameraStateSerializer(6, suggestions),
                    itemContent = ComposableLambda(-1117249557, ListItemContent(suggestions, 2, onSuggestionClick), true)
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
            }
            else -> {
                // Differs from the column branch only in its key, its content type and its item
                // body.
                val lazy2 = obj as LazyListScope
                lazy2.items(
                    count = suggestions.size,
                    key = ItemKeyLookup(15, RowItemKey(6), suggestions),
                    contentType = CameraStateSerializer(12, suggestions),
                    itemContent = ComposableLambda(2039820996, ImageListContent(suggestions, suggestions, onSuggestionClick), true)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
            }
        }
    }
}
