package gen.twitter.strato.graphql.timelines.articles

import gen.twitter.strato.graphql.timelines.immersive_video.CarouselImmersiveVideoTimeline
import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$CarouselImmersiveVideoExploreMixerTimeline`(val carouselImmersiveVideoTimeline: CarouselImmersiveVideoTimeline) : TimelineKey() {
  override fun toString(): String = "TimelineKey(carouselImmersiveVideoExploreMixerTimeline=$carouselImmersiveVideoTimeline)"

  companion object
}
