package gen.twitter.strato.graphql.timelines.articles

import app.serialization.requireElement
import app.serialization.ArticleTweetsTimelineSerializer
import kotlinx.serialization.Serializable

/**
 * The article id has no default, so input without it cannot be deserialized.
 */
@Serializable(with = ArticleTweetsTimelineSerializer::class)
public data class ArticleTweetsTimeline(
    public val articleId: Int,
    public val articleSeed: ArticleSeed? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, articleId: Int?, articleSeed: ArticleSeed?) : this(
        requireElement(seen, 0x1, articleId, ArticleTweetsTimelineSerializer.descriptor),
        if (seen and 0x2 != 0) articleSeed else null,
    )

    public companion object
}
