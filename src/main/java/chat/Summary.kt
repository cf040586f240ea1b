/*
 * Research event holding summary lines under a stable key.
 */
package chat

data class Summary(
    override val stableKey: String,
    val summaryLines: List<String>,
) : ResearchEvent()
