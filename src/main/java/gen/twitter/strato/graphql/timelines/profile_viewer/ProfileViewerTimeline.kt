/*
 * Serializable value of three nullable fields, each null when absent.
 */
package gen.twitter.strato.graphql.timelines.profile_viewer

import kotlinx.serialization.Serializable

@Serializable
data class ProfileViewerTimeline(
  val pinnedTweetId: Long? = null,
  val displayLocation: String? = null,
  val includePinnedTweet: Boolean? = null,
)
