package app.image

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import app.result2.UiDataResult
import image.api.model.FeedGroup

class PromptLookupTask(
    private val segment: FeedGroup,
    private val store: LazyGridState,
    private val lookup: UiDataResult<List<FeedGroup>>,
    private val baseIndex: Int,
    private val onMissing: State<() -> Unit>
) {
    suspend fun run() {
        val promptId = segment.id
        // A visible item matches when its key is the prompt's group id (the grid keys a prompt's
        // header by the id's value) and its content type is "prompt"; its index is used directly.
        val target = store.layoutInfo.visibleItemsInfo.firstOrNull {
            it.key == promptId.value && it.contentType == "prompt"
        }
        if (target != null) {
            store.scrollToItem(target.index)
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
