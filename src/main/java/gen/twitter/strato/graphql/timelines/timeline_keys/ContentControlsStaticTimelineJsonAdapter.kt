package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui5.x_2
import json.writer.c_2

public class ContentControlsStaticTimelineJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity matches the text: 21 characters of prefix, 29 of name and 1 parenthesis make 51.
   */
  override fun toString(): String =
    buildString(51) { append("GeneratedJsonAdapter(ContentControlsStaticTimeline)") }
}
