package gen.twitter.strato.graphql.timelines.articles

import gen.twitter.strato.graphql.timelines.articles.ArticleTweetsTimeline
import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$ArticleTweetsTimeline`(val articleTweetsTimeline: ArticleTweetsTimeline) : TimelineKey() {
  override fun toString(): String = "TimelineKey(articleTweetsTimeline=$articleTweetsTimeline)"

  companion object
}
