package app.image

import N2.L_2
import N2.z_2
import app.result2.UiDataResult
import image.api.model.FeedGroup
import p3.i0_2

class PromptLookupTask(
    private val segment: FeedGroup,
    private val store: L_2,
    private val lookup: UiDataResult,
    private val baseIndex: Int,
    private val onMissing: i0_2<() -> Unit>
) {
    suspend fun run() {
        val promptId = segment.id
        val itemCount = store.h().m
        // An entry already in the store matches when its b equals the prompt id and its j is
        // "prompt"; its a is used directly.
        val target = itemCount.firstOrNull {
            val info = it as z_2
            info.b == promptId && info.j == "prompt"
        }
        if (target != null) {
            store.f((target as z_2).a)
        } else {
            val lookupList = lookup.a()
            if (lookupList != null) {
                // Position is one slot per entry with a non-null prompt plus one per item, offset
                // by baseIndex. Example: prompt+3 items, then 2 items, then the match gives 6 +
                // baseIndex.
                var search = 0
                for (item in lookupList) {
                    if (item.id == promptId) {
                        store.f(search + baseIndex)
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
