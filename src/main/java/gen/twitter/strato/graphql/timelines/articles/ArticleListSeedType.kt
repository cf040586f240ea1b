package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.Serializable

/** Its constants are not known from the code; only a missing (null) value decodes. */
@Serializable
enum class ArticleListSeedType
