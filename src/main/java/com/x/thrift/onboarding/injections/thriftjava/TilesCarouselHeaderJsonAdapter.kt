/*
 * Declares a Moshi adapter for TilesCarouselHeader. Its initializer throws NullPointerException,
 * so no instance exists, and reading or writing throws UnsupportedOperationException.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class TilesCarouselHeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TilesCarouselHeader>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Constant label, separate from the data class's own toString.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(TilesCarouselHeader)"

    override fun fromJson(reader: JsonReader): TilesCarouselHeader? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TilesCarouselHeader?): Unit = throw UnsupportedOperationException()
}
