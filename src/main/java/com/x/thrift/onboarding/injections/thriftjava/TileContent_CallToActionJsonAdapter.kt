/*
 * Declares a Moshi adapter for the nested TileContent.CallToAction type. Its initializer throws
 * NullPointerException, and each JSON method throws UnsupportedOperationException for any value,
 * null included.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class TileContent_CallToActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileContent.CallToAction>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Constant label that names the nested type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(TileContent.CallToAction)"

    override fun fromJson(reader: JsonReader): TileContent.CallToAction? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TileContent.CallToAction?): Unit = throw UnsupportedOperationException()
}
