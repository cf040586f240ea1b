package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

/**
 * All three fields default to null, so a partial object still deserializes; the time window is in
 * milliseconds.
 */
@Serializable
public data class ArticleTimeline(
    val timeWindowMillis: Long? = null,
    val articleListSeedType: ArticleListSeedType? = null,
    val articleListSeed: ArticleListSeed? = null
) {
    public companion object
}
