package gen.twitter.strato.graphql.timelines.immersive_video

import app.ui5.x_2
import json.writer.c_2

public class CarouselImmersiveVideoTimelineJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  /**
   * The capacity matches the text exactly: 21 characters of prefix, 30 of name and 1 parenthesis
   * make 52.
   */
  override fun toString(): String =
    buildString(52) { append("GeneratedJsonAdapter(CarouselImmersiveVideoTimeline)") }
}
