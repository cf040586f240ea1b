package gen.twitter.strato.graphql.timelines.timeline_keys

import app.timeline.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable

/**
 * rawQuery is never null; querySource may be null when not given.
 */
@Serializable(with = SearchQuerySerializer::class)
public data class SearchQuery(
  public val rawQuery: String = "",
  public val querySource: QuerySource? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, rawQuery: String?, querySource: QuerySource?) : this(
        if (seen and 0x1 != 0) rawQuery as String else "",
        if (seen and 0x2 != 0) querySource else null,
    )

  public companion object
}
