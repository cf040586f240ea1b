/*
 * Moshi adapter for ContentControlsTimeline; reading and writing both throw
 * UnsupportedOperationException on every call.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContentControlsTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<ContentControlsTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ContentControlsTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ContentControlsTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * The 45 capacity is the exact label length: 21 prefix characters, 23 for the type name and 1
   * parenthesis.
   */
  override fun toString(): String =
    buildString(45) { append("GeneratedJsonAdapter(ContentControlsTimeline)") }
}
