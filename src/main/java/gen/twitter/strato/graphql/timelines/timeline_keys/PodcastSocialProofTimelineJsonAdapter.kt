/*
 * Declares a Moshi adapter for PodcastSocialProofTimeline whose constructor throws before
 * returning, so no instance exists on which fromJson or toJson could run.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class PodcastSocialProofTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<PodcastSocialProofTimeline>() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * The capacity of 48 is the exact length: 20 for GeneratedJsonAdapter, 26 for
   * PodcastSocialProofTimeline and 2 for the parentheses, so the builder never grows.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("PodcastSocialProofTimeline").append(')') }

    override fun fromJson(reader: JsonReader): PodcastSocialProofTimeline? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: PodcastSocialProofTimeline?): Unit = throw UnsupportedOperationException()
}
