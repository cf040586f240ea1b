/*
 * Tool-usage record for a user search, holding the query, a count and an optional tool id.
 */
package render.model

data class XUserSearch(
    val query: String,
    val count: Int,
    val toolId: String?
): XToolUsage
{
    companion object;
}
