/*
 * Holds an article timeline request as three optional fields, each null by default, and uses
 * ArticleTimelineSerializer for kotlinx serialization. The serializer-only constructor keeps an
 * argument only when its bit is set in the mask.
 */
package gen.twitter.strato.graphql.timelines.articles

import app.serialization.ArticleTimelineSerializer
import kotlinx.serialization.Serializable

/**
 * Bits 0x1, 0x2 and 0x4 in the mask map to the three fields in order. For example, 0x5 keeps
 * timeWindowMillis and articleListSeed and sets articleListSeedType to null.
 */
@Serializable(with = ArticleTimelineSerializer::class)
public data class ArticleTimeline(
    val timeWindowMillis: Long? = null,
    val articleListSeedType: ArticleListSeedType? = null,
    val articleListSeed: ArticleListSeed? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, timeWindowMillis: Long?, articleListSeedType: ArticleListSeedType?, articleListSeed: ArticleListSeed?) : this(
        if (seen and 0x1 != 0) timeWindowMillis else null,
        if (seen and 0x2 != 0) articleListSeedType else null,
        if (seen and 0x4 != 0) articleListSeed else null,
    )

    public companion object
}
