package chat

/**
 * Parsed DeepSearch item data.
 */
internal data class DeepSearchItem(
    val steps: List<DeepSearchStep>,
    val sources: Int,
    val streamingSince: Pf.h_2?,
    val isExpanded: Boolean
)
