package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty object deserializes without error.
 */
@Serializable
public data class ArticleListSeed(val listId: Long? = null) {
	public companion object
}
