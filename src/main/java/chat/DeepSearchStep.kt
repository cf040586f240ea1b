/*
 * Holds a research step's optional title and its events, both null by default.
 */
package chat

data class DeepSearchStep(
    val title: String? = null,
    val items: List<ResearchEvent>? = null
)
