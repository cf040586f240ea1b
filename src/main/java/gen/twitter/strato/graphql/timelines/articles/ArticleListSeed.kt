package gen.twitter.strato.graphql.timelines.articles

import app.serialization.ArticleListSeedSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object deserializes without error.
 */
@Serializable(with = ArticleListSeedSerializer::class)
public data class ArticleListSeed(val listId: Long? = null) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, listId: Long?) : this(
        if (seen and 0x1 != 0) listId else null,
    )

	public companion object
}
