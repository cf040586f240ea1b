/*
 * Declares a Moshi adapter for SearchQuery whose constructor always throws, so the throwing
 * fromJson and toJson methods can never be called.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

public class SearchQueryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQuery>() {
  init {
    // Construction always fails; this adapter is never built.
    throw NullPointerException()
  }

  /**
   * The capacity of 33 is the exact length: 20 for GeneratedJsonAdapter, 11 for SearchQuery, plus
   * two parentheses.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append('(').append("SearchQuery").append(')') }

    override fun fromJson(reader: JsonReader): SearchQuery? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: SearchQuery?): Unit = throw UnsupportedOperationException()
}
