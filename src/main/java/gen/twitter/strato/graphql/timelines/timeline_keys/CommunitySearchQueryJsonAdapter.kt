/*
 * Moshi adapter for CommunitySearchQuery; its fromJson and toJson overrides throw
 * UnsupportedOperationException instead of converting.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CommunitySearchQueryJsonAdapter(moshi: Moshi) : JsonAdapter<CommunitySearchQuery>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): CommunitySearchQuery? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: CommunitySearchQuery?): Unit = throw UnsupportedOperationException()

  /**
   * 42 is the label's length: 21 prefix characters plus 20 for the type name plus 1 parenthesis.
   */
  override fun toString(): String =
    buildString(42) { append("GeneratedJsonAdapter(CommunitySearchQuery)") }
}
