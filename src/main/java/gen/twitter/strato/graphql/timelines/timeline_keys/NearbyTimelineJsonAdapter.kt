package gen.twitter.strato.graphql.timelines.timeline_keys

import adapters.BaseJsonAdapter
import json.writer.c_2

public class NearbyTimelineJsonAdapter(moshi: c_2) : BaseJsonAdapter() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * Capacity is 22 fixed characters plus the 14 of "NearbyTimeline", giving 36, so the builder
   * never grows.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("NearbyTimeline").append(')') }
}
