/*
 * Moshi adapter for ContentControlsStaticTimeline whose fromJson and toJson throw
 * UnsupportedOperationException for any argument.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ContentControlsStaticTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<ContentControlsStaticTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ContentControlsStaticTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ContentControlsStaticTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 51 equals the label length: 21 for the prefix, 29 for the type name and 1 for the
   * closing parenthesis, so no resize occurs.
   */
  override fun toString(): String =
    buildString(51) { append("GeneratedJsonAdapter(ContentControlsStaticTimeline)") }
}
