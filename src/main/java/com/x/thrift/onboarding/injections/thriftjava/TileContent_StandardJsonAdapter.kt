/*
 * Declares a Moshi adapter for the nested TileContent.Standard type. Its initializer throws
 * NullPointerException, and both conversion methods throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class TileContent_StandardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileContent.Standard>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Constant label that names the nested type.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(TileContent.Standard)"

    override fun fromJson(reader: JsonReader): TileContent.Standard? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TileContent.Standard?): Unit = throw UnsupportedOperationException()
}
