/*
 * Converts OneTapInput to and from a JSON object with Moshi. One delegate adapter per field type
 * is fetched from the Moshi instance at construction. fromJson matches names against a fixed
 * option table, assigns each recognised value to a local and skips anything else. It builds the
 * instance only after the closing brace. toJson writes the nine fields in a fixed order. Only link
 * is non-null: an absent link falls back to an empty string, but an explicit null fails.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider

internal class OneTapInputJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OneTapInput>() {
  /**
   * The order of names here is the index contract for the when in fromJson, with 0 for link
   * through 8 for inputType; reordering means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "provider", "state",
      "idToken", "displayName", "accessToken", "authCode", "scopes", "inputType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "link")

  private val nullableSignOnProviderAdapter: JsonAdapter<SignOnProvider?> =
      moshi.adapter(SignOnProvider::class.java, emptySet(), "provider")

  /**
   * Shared by all five nullable string fields, although it is requested under the name state.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "state")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "scopes")

  private val nullableOneTapInputTypeAdapter: JsonAdapter<OneTapInputType?> =
      moshi.adapter(OneTapInputType::class.java, emptySet(), "inputType")

  public override fun toString(): String = "GeneratedJsonAdapter(OneTapInput)"

  public override fun fromJson(reader: JsonReader): OneTapInput {
    // Starts as an empty string so an object without link still yields an instance; for example
    // {"state":"s"} gives link "" and state "s".
    var link: String = ""
    var provider: SignOnProvider? = null
    var state: String? = null
    var idToken: String? = null
    var displayName: String? = null
    var accessToken: String? = null
    var authCode: String? = null
    var scopes: List<String>? = null
    var inputType: OneTapInputType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null link is an error rather than a fallback to the empty default; if a key
        // repeats, the later value overwrites the earlier one.
        0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        1 -> provider = nullableSignOnProviderAdapter.fromJson(reader)
        2 -> state = nullableStringAdapter.fromJson(reader)
        3 -> idToken = nullableStringAdapter.fromJson(reader)
        4 -> displayName = nullableStringAdapter.fromJson(reader)
        5 -> accessToken = nullableStringAdapter.fromJson(reader)
        6 -> authCode = nullableStringAdapter.fromJson(reader)
        7 -> scopes = nullableListOfStringAdapter.fromJson(reader)
        8 -> inputType = nullableOneTapInputTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName consumes no name when it returns -1, so the name and then its value are
          // both skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OneTapInput(
        link = link,
        provider = provider,
        state = state,
        idToken = idToken,
        displayName = displayName,
        accessToken = accessToken,
        authCode = authCode,
        scopes = scopes,
        inputType = inputType,
    )
  }

  /**
   * Names every field in the same order as options and hands nulls to the nullable adapters
   * instead of leaving the name out here. A null instance is refused, so callers that need null
   * support wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: OneTapInput?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("provider")
    nullableSignOnProviderAdapter.toJson(writer, value_.provider)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("idToken")
    nullableStringAdapter.toJson(writer, value_.idToken)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("authCode")
    nullableStringAdapter.toJson(writer, value_.authCode)
    writer.name("scopes")
    nullableListOfStringAdapter.toJson(writer, value_.scopes)
    writer.name("inputType")
    nullableOneTapInputTypeAdapter.toJson(writer, value_.inputType)
    writer.endObject()
  }
}
