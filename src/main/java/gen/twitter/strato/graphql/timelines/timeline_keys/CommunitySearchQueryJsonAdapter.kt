package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui5.x_2
import json.writer.c_2

public class CommunitySearchQueryJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity equals the text length: 21 + 20 + 1 = 42, so one allocation suffices.
   */
  override fun toString(): String =
    buildString(42) { append("GeneratedJsonAdapter(CommunitySearchQuery)") }
}
