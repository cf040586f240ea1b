/*
 * Moshi adapter for ProfileViewerTimeline whose read and write overrides both throw
 * UnsupportedOperationException for any reader, writer or value.
 */
package gen.twitter.strato.graphql.timelines.profile_viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileViewerTimelineJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileViewerTimeline>() {
  init {
    // Construction always fails: this adapter cannot be instantiated.
    throw NullPointerException()
  }

  override fun fromJson(reader: JsonReader): ProfileViewerTimeline? = throw UnsupportedOperationException()

  override fun toJson(writer: JsonWriter, value: ProfileViewerTimeline?): Unit = throw UnsupportedOperationException()

  /**
   * The 43-character capacity is 21 for the prefix, 21 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String =
    buildString(43) { append("GeneratedJsonAdapter(ProfileViewerTimeline)") }
}
