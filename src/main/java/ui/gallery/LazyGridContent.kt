/*
 * Fills a LazyGridScope with the feed. An optional full-width header row comes first, then each
 * feed group adds a full-width prompt header when it has a prompt, followed by one cell per media
 * item. selectedState holds the shared selection, and every item writes it through onSelect.
 * headerOffsets supplies each group header's shift, keyed by group id. Taps from headers and items
 * both go to onTemplateTap.
 */
package ui.gallery

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.result2.Success
import app.result2.UiDataResult
import coil3.ImageLoader
import grok.model.GrokMedia
import horizon.SharedTransitionScopeWrapper
import image.api.model.FeedGroup

/**
 * The class implements (LazyGridScope) -> Unit, so an instance can be passed wherever grid content
 * is expected.
 */
class LazyGridContent(
    val headerContent: (@Composable (() -> Unit))? = null,
    val templates: UiDataResult<List<FeedGroup>>,
    val scope: SharedTransitionScopeWrapper?,
    val loader: ImageLoader,
    val onTemplateTap: ((Any) -> Unit),
    val categoryName: String?,
    val selectedState: MutableState<GrokMedia?>,
    val headerOffsets: MutableState<Map<String, IntOffset>>
) : (LazyGridScope) -> Unit {
    
    override fun invoke(grid: LazyGridScope) {
        // The top row spans every line and has its own content type, so it is not reused for
        // prompt or media cells.
        headerContent?.let { header ->
            grid.item(span = { GridItemSpan(maxLineSpan) }, contentType = "top_row") {
                header()
            }
        }
        (templates as Success).data.forEach { item ->
            val selected = selectedState.value
            // A group with no entry in headerOffsets gets IntOffset.Zero, which leaves its header
            // unshifted.
            val headerOffset = headerOffsets.value[item.id.value] ?: IntOffset.Zero
            // Every item in the group shares this lambda. Each item receives the selection read
            // once per group just above, not a value read inside its own cell.
            val onSelect: (GrokMedia?) -> Unit = { selectedState.value = it }
            val template = item.prompt
            // A group with a null prompt gets no header row, but its media items are still added
            // below.
            template?.let {
                // The group id is the header key, so it must not equal any item id in the grid. It spans the
                // grid's line (this Compose has no sticky headers in grids).
                grid.item(key = item.id.value, span = { GridItemSpan(maxLineSpan) }, contentType = "prompt") {
                    // StickyHeaderContent is built fresh each time the item composes, and invoke
                    // is called at once, so the offset and selection passed in are the values read
                    // when the grid content was built.
                    StickyHeaderContent(
                        group = item,
                        template = it,
                        isSelected = categoryName,
                        onClick = onTemplateTap,
                        loader = loader,
                        headerOffset = headerOffset
                    ).invoke()
                }
            }
            val categoryItems = item.items
            // Cells are keyed by localJobId, so these ids must stay unique across every group and
            // must not match a group id used as a header key.
            grid.items(categoryItems, key = { it.localJobId }) { categoryItem ->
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
