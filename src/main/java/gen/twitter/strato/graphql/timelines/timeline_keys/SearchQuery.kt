package gen.twitter.strato.graphql.timelines.timeline_keys

import search.QuerySource
import serialization.Serializable2

/**
 * rawQuery is never null; querySource may be null when not given.
 */
@Serializable2
public data class SearchQuery(
  public val rawQuery: String = "",
  public val querySource: QuerySource? = null
) {
  public companion object
}
