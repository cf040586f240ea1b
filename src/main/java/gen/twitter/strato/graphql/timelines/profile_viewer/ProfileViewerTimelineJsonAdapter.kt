package gen.twitter.strato.graphql.timelines.profile_viewer

import app.ui5.x_2
import json.writer.c_2

public class ProfileViewerTimelineJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity equals the text length: 21 + 21 + 1 = 43, so one allocation suffices.
   */
  override fun toString(): String =
    buildString(43) { append("GeneratedJsonAdapter(ProfileViewerTimeline)") }
}
