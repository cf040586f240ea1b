/*
 * Declares a Moshi adapter for Tile. Construction fails with NullPointerException, and fromJson
 * and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class TileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tile>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Fixed label string.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(Tile)"

    override fun fromJson(reader: JsonReader): Tile? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: Tile?): Unit = throw UnsupportedOperationException()
}
