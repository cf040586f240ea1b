/*
 * Moshi adapter for BusinessProfileTeamTimeline; fromJson and toJson do no work and throw
 * UnsupportedOperationException on every call.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BusinessProfileTeamTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessProfileTeamTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): BusinessProfileTeamTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: BusinessProfileTeamTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * Capacity 49 is the exact label length: 21 prefix characters, 27 for the type name and 1
   * closing parenthesis, so the builder never resizes.
   */
  override fun toString(): String =
    buildString(49) { append("GeneratedJsonAdapter(BusinessProfileTeamTimeline)") }
}
