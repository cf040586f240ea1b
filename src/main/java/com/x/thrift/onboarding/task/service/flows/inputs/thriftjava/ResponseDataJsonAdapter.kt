/*
 * Converts ResponseData to and from JSON with Moshi. It holds four optional typed payloads, each
 * read and written through the adapter Moshi supplies for its type. Every field may be absent, so
 * reading never rejects a missing key. Unknown names are skipped, and a repeated name keeps its
 * last value. Writing names all four fields in the order of options.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResponseData>() {
  /**
   * Indices 0 to 3 here must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("booleanData", "integerData",
      "listData", "stringData")

  private val nullableBooleanDataAdapter: JsonAdapter<BooleanData?> =
      moshi.adapter(BooleanData::class.java, emptySet(), "booleanData")

  private val nullableIntegerDataAdapter: JsonAdapter<IntegerData?> =
      moshi.adapter(IntegerData::class.java, emptySet(), "integerData")

  private val nullableListDataAdapter: JsonAdapter<ListData?> =
      moshi.adapter(ListData::class.java, emptySet(), "listData")

  private val nullableStringDataAdapter: JsonAdapter<StringData?> =
      moshi.adapter(StringData::class.java, emptySet(), "stringData")

  public override fun toString(): String = "GeneratedJsonAdapter(ResponseData)"

  /**
   * No field is required, so {} reads as a ResponseData with all four fields null.
   */
  public override fun fromJson(reader: JsonReader): ResponseData {
    var booleanData: BooleanData? = null
    var integerData: IntegerData? = null
    var listData: ListData? = null
    var stringData: StringData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> booleanData = nullableBooleanDataAdapter.fromJson(reader)
        1 -> integerData = nullableIntegerDataAdapter.fromJson(reader)
        2 -> listData = nullableListDataAdapter.fromJson(reader)
        3 -> stringData = nullableStringDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before building, so the reader is left past the closing brace for
    // whatever reads next.
    reader.endObject()
    return ResponseData(
        booleanData = booleanData,
        integerData = integerData,
        listData = listData,
        stringData = stringData,
    )
  }

  /**
   * A null ResponseData is refused, while a null field inside one is handed to its adapter rather
   * than omitted here.
   */
  public override fun toJson(writer: JsonWriter, value_: ResponseData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("booleanData")
    nullableBooleanDataAdapter.toJson(writer, value_.booleanData)
    writer.name("integerData")
    nullableIntegerDataAdapter.toJson(writer, value_.integerData)
    writer.name("listData")
    nullableListDataAdapter.toJson(writer, value_.listData)
    writer.name("stringData")
    nullableStringDataAdapter.toJson(writer, value_.stringData)
    writer.endObject()
  }
}
