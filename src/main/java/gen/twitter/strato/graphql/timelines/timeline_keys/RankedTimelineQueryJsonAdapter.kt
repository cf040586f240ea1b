/*
 * Declares a Moshi adapter for RankedTimelineQuery that cannot be built, since init throws, and
 * whose read and write methods both throw UnsupportedOperationException.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class RankedTimelineQueryJsonAdapter(moshi: Moshi) : JsonAdapter<RankedTimelineQuery>() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * The capacity of 41 is the exact length: 20 for GeneratedJsonAdapter, 19 for
   * RankedTimelineQuery, plus two parentheses.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter").append('(').append("RankedTimelineQuery").append(')') }

    override fun fromJson(reader: JsonReader): RankedTimelineQuery? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: RankedTimelineQuery?): Unit = throw UnsupportedOperationException()
}
