package chat

/**
 * Parsed DeepSearch item data.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
data class DeepSearchItem(
    val steps: List<DeepSearchStep>,
    val sources: Int,
    val streamingSince: kotlin.time.Instant?,
    val isExpanded: Boolean
)
