package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

/**
 * Both fields are optional; seed type and seed may each be absent independently.
 */
@Serializable
public data class ArticleSeed(
    val articleListSeedType: ArticleListSeedType? = null,
    val articleListSeed: ArticleListSeed? = null
) {
    public companion object
}
