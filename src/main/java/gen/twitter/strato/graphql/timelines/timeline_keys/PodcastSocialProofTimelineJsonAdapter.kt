package gen.twitter.strato.graphql.timelines.timeline_keys

import adapters.BaseJsonAdapter
import json.writer.c_2

public class PodcastSocialProofTimelineJsonAdapter(moshi: c_2) : BaseJsonAdapter() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * Capacity is 22 fixed characters plus the 26 of "PodcastSocialProofTimeline", giving 48, so the
   * builder never grows.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("PodcastSocialProofTimeline").append(')') }
}
