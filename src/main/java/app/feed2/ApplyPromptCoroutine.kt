/*
 * When the controller's pendingCount is positive, this gathers the job ids of feed items past that
 * count, passes them grouped by group to replaceFilters, and zeroes the count. loadPage then
 * always runs.
 */
package app.feed2

import image.api.model.FeedGroupId
import image.api.model.InlineStringId

class ApplyPromptCoroutine(
    private val controller: FeedController,
    private val prompt: String,
    private val mature: Boolean
) {
    suspend operator fun invoke() {
        val pendingCount = controller.pendingCount
        val repository = controller.repository
        if (pendingCount > 0) {
            // Items positioned after the first pendingCount entries are handed to the repository as filters
            val filters = linkedMapOf<FeedGroupId, MutableList<InlineStringId>>()
            // Each group prompt also counts as one entry. For example, with pendingCount 3 and one
            // prompted group of four items, the prompt makes total 1, so only the last two items
            // are filtered.
            var total = 0
            repository.state.value.forEach { group ->
                if (group.prompt != null) total++
                group.items.forEach { item ->
                    if (total >= pendingCount) {
                        val groupId = group.id
                        filters.getOrPut(groupId) { mutableListOf() }.add(InlineStringId(item.jobId))
                    }
                    total++
                }
            }
            if (filters.isNotEmpty()) {
                repository.replaceFilters(filters)
            }
            controller.pendingCount = 0
        }
        repository.loadPage(prompt, mature)
    }
}
