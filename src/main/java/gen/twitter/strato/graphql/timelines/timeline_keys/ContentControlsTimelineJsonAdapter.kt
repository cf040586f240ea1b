package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui5.x_2
import json.writer.c_2

public class ContentControlsTimelineJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity is the exact length: 21 + 23 + 1 = 45 characters, so the builder never grows.
   */
  override fun toString(): String =
    buildString(45) { append("GeneratedJsonAdapter(ContentControlsTimeline)") }
}
