package app.feed2

import app.result2.Success
import image.api.model.FeedGroup
import image.api.model.FeedVisibility as VisibilityState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Receives both the repository's group list and its visibility state; mode 0 selects the group
 * handler, and any other mode treats the value as a VisibilityState.
 */
class ModelUpdateCollector(
    private val controller: FeedController,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val newGroups = (value as List<FeedGroup>).mapIndexed { i, group ->
                    val isPreset = group.id.value == "PRESET_FEED_GROUP"
                    val isLastGroup = i == value.lastIndex
                    // Placeholders go only in front of the final group while it waits for its first
                    // images (its own items then show), and never when that group is the preset one.
                    if (!isPreset && isLastGroup && group.items.isEmpty()) {
                        group.copy(items = controller.placeholderItems + group.items)
                    } else {
                        group
                    }
                }
                // An empty list still replaces the groups with a Success holding no groups.
                controller.state.update { setVal ->
                    setVal.copy(groups = Success(newGroups))
                }
                Unit
            }
            else -> {
                controller.state.update { it.copy(visibilityState = value as VisibilityState) }
                Unit
            }
        }
    }
}
