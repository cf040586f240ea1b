/*
 * Declares a Moshi adapter for NearbyTimeline that cannot be instantiated, because its init block
 * throws, so fromJson and toJson are never reached.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class NearbyTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<NearbyTimeline>() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * The capacity of 36 is the exact output length: 20 for GeneratedJsonAdapter, 14 for
   * NearbyTimeline, plus two parentheses.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("NearbyTimeline").append(')') }

    override fun fromJson(reader: JsonReader): NearbyTimeline? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: NearbyTimeline?): Unit = throw UnsupportedOperationException()
}
