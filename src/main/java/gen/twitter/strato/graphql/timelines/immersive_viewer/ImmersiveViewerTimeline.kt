/*
 * Serializable value of four nullable fields; kotlinx.serialization keeps any omitted one at null.
 */
package gen.twitter.strato.graphql.timelines.immersive_viewer

import kotlinx.serialization.Serializable

@Serializable
data class ImmersiveViewerTimeline(
  val pinnedTweetId: Long? = null,
  val pageName: String? = null,
  val includePinnedTweet: Boolean? = null,
  val component: String? = null,
)
