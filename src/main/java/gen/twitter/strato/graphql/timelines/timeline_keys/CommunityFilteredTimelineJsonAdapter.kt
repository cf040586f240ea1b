/*
 * Moshi adapter for CommunityFilteredTimeline that handles no JSON; each of fromJson and toJson
 * throws UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CommunityFilteredTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<CommunityFilteredTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): CommunityFilteredTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: CommunityFilteredTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 47 fits the label exactly: 21 for the prefix, 25 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String =
    buildString(47) { append("GeneratedJsonAdapter(CommunityFilteredTimeline)") }
}
