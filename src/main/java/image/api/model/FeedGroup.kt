package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FeedGroupSerializer::class)
@SerialName("ai.x.grok.image.api.model.FeedGroup")
data class FeedGroup(
    val id: FeedGroupId,
    val prompt: Prompt?,
    val items: List<FeedItem>
) {
    // Only the number of items is printed, not the items themselves
    override fun toString(): String {
        // Printing only the size keeps logs short; a group of 3 items shows items=3.
        val s = id.toString()
        val size = items.size
        return "FeedGroup(id=$s, prompt=$prompt, items=$size)"
    }
}
