package ui.gallery

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import content.ContentLoader
import feed.FeedLoaded
import feed.FeedState
import horizon.HorizonScope
import selection.Selection

class LazyGridContent(
    val headerContent: (@Composable (() -> Unit))? = null,
    val templates: FeedState,
    val scope: HorizonScope,
    val loader: ContentLoader,
    val onTemplateTap: ((Any) -> Unit),
    val categoryName: String?,
    val selectedState: MutableState<Selection>,
    val downloadStates: MutableState<Map<String, IntOffset>>
) : (LazyGridScope) -> Unit {
    
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(grid: LazyGridScope) {
        headerContent?.let { header ->
            grid.item(span = { GridItemSpan(maxLineSpan) }, contentType = "top_row") {
                header()
            }
        }
        (templates as FeedLoaded).groups.forEach { item ->
            val selected = selectedState.value
            val totalDownloads = downloadStates.value[item.id] ?: IntOffset.Zero
            // Item selection writes back to the shared state, which rebuilds the grid with the new
            // selection.
            val onSelect: (Selection) -> Unit = { selectedState.value = it }
            val template = item.prompt
            // Groups without a prompt get no sticky header, but their items are still listed.
            template?.let {
                // The group id is the header key, so it must not equal any item id in the grid.
                grid.stickyHeader(key = item.id, contentType = "prompt") { _ ->
                    StickyHeaderContent(
                        group = item,
                        template = it,
                        isSelected = categoryName,
                        onClick = onTemplateTap,
                        loader = loader,
                        totalDownloads = totalDownloads
                    ).invoke()
                }
            }
            val categoryItems = item.items
            // Item ids are keys in the same grid, so they must be unique across all groups.
            grid.items(categoryItems, key = { it.id }) { categoryItem ->
                FeedItemContent(
                    items = categoryItems,
                    item = categoryItem,
                    group = item,
                    loader = loader,
                    onTemplateTap = onTemplateTap,
                    selected = selected,
                    onSelect = onSelect,
                    scope = scope
                )
            }
        }
        
        
    }
}
