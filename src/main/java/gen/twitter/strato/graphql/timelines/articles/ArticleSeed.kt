package gen.twitter.strato.graphql.timelines.articles

import app.serialization.ArticleSeedSerializer
import kotlinx.serialization.Serializable

/**
 * Both fields are optional; seed type and seed may each be absent independently.
 */
@Serializable(with = ArticleSeedSerializer::class)
public data class ArticleSeed(
    val articleListSeedType: ArticleListSeedType? = null,
    val articleListSeed: ArticleListSeed? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, articleListSeedType: ArticleListSeedType?, articleListSeed: ArticleListSeed?) : this(
        if (seen and 0x1 != 0) articleListSeedType else null,
        if (seen and 0x2 != 0) articleListSeed else null,
    )

    public companion object
}
