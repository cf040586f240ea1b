package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui5.x_2
import json.writer.c_2

public class BusinessProfileTeamTimelineJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity matches the text: 21 characters of prefix, 27 of name and 1 parenthesis make 49.
   */
  override fun toString(): String =
    buildString(49) { append("GeneratedJsonAdapter(BusinessProfileTeamTimeline)") }
}
