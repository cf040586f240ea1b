/*
 * Moshi adapter for CarouselImmersiveVideoTimeline that converts nothing: fromJson and toJson
 * throw UnsupportedOperationException on every call.
 */
package gen.twitter.strato.graphql.timelines.immersive_video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CarouselImmersiveVideoTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselImmersiveVideoTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): CarouselImmersiveVideoTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: CarouselImmersiveVideoTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 52 equals the label length: 21 for the prefix, 30 for the type name and 1 for the
   * closing parenthesis, so the builder never regrows.
   */
  override fun toString(): String =
    buildString(52) { append("GeneratedJsonAdapter(CarouselImmersiveVideoTimeline)") }
}
