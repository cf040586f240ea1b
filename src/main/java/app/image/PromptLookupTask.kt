package app.image

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as z_2
import androidx.compose.foundation.lazy.grid.LazyGridState as L_2
import androidx.compose.runtime.State as i0_2
import app.result2.UiDataResult
import image.api.model.FeedGroup

class PromptLookupTask(
    private val segment: FeedGroup,
    private val store: L_2,
    private val lookup: UiDataResult<List<FeedGroup>>,
    private val baseIndex: Int,
    private val onMissing: i0_2<() -> Unit>
) {
    suspend fun run() {
        val promptId = segment.id
        val itemCount = store.layoutInfo.visibleItemsInfo
        // A visible item matches when its key is the prompt's group id (the grid keys a prompt's
        // header by the id's value) and its content type is "prompt"; its index is used directly.
        val target = itemCount.firstOrNull {
            val info = it as z_2
            info.key == promptId.value && info.contentType == "prompt"
        }
        if (target != null) {
            store.scrollToItem((target as z_2).index)
        } else {
            val lookupList = lookup.data
            if (lookupList != null) {
                // Position is one slot per entry with a non-null prompt plus one per item, offset
                // by baseIndex. Example: prompt+3 items, then 2 items, then the match gives 6 +
                // baseIndex.
                var search = 0
                for (item in lookupList) {
                    if (item.id == promptId) {
                        store.scrollToItem(search + baseIndex)
                        break
                    }
                    if (item.prompt != null) {
                        search++
                    }
                    search += item.items.size
                }
            }
        }
        // Runs whether or not a position was found.
        onMissing.value.invoke()
    }
}
