/*
 * Serializable value of three nullable fields; any omitted one stays null.
 */
package gen.twitter.strato.graphql.timelines.immersive_video

import kotlinx.serialization.Serializable

@Serializable
data class CarouselImmersiveVideoTimeline(
  val pinnedTweetId: Long? = null,
  val sourceType: String? = null,
  val displayLocation: String? = null,
)
