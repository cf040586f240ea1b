package gen.twitter.strato.graphql.timelines.timeline_keys

import search.QuerySource
import kotlinx.serialization.Serializable

/**
 * rawQuery is never null; querySource may be null when not given.
 */
@Serializable
public data class SearchQuery(
  public val rawQuery: String = "",
  public val querySource: QuerySource? = null
) {
  public companion object
}
