package gen.twitter.strato.graphql.timelines.articles

import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import kotlinx.serialization.Serializable

@Serializable
data class `TimelineKey$ArticleTimeline`(val articleTimeline: ArticleTimeline) : TimelineKey() {
  override fun toString(): String = "TimelineKey(articleTimeline=$articleTimeline)"

  companion object
}
