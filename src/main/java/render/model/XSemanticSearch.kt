/*
 * Tool-usage record for a semantic search: query, result limit, score threshold, optional date
 * bounds, username filters and tool id.
 */
package render.model

data class XSemanticSearch(
    val query: String,
    val limit: Int,
    val minScoreThreshold: Double,
    val fromDate: String?,
    val toDate: String?,
    val excludeUsernames: ArrayList<String>?,
    val usernames: ArrayList<String>?,
    val toolId: String?
): XToolUsage
{
    companion object
}
