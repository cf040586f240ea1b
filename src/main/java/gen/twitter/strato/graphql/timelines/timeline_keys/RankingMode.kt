/*
 * Declares an empty serializable enum and a named object that delegates every serializer call to
 * the enum's generated one.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Its constants are not known from the code; only a missing (null) value decodes. */
@Serializable
enum class RankingMode

object RankingModeSerializer : KSerializer<RankingMode> by RankingMode.serializer()
