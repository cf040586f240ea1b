/*
 * Declares a Moshi adapter for TileContent. Construction throws NullPointerException, and fromJson
 * and toJson throw UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader

/**
 * No toString override is declared here, so the label comes from JsonAdapter.
 */
public class TileContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TileContent>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

    override fun fromJson(reader: JsonReader): TileContent? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TileContent?): Unit = throw UnsupportedOperationException()
}
