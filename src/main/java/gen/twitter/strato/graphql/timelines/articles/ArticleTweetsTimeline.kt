package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

/**
 * The article id has no default, so input without it cannot be deserialized.
 */
@Serializable
public data class ArticleTweetsTimeline(
    public val articleId: Int,
    public val articleSeed: ArticleSeed? = null
) {
    public companion object
}
