/*
 * Declares a Moshi adapter for TilesCarousel. Building it throws NullPointerException, and
 * fromJson and toJson throw UnsupportedOperationException for any input.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

public class TilesCarouselJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TilesCarousel>() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * Constant label string.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(TilesCarousel)"

    override fun fromJson(reader: JsonReader): TilesCarousel? = throw UnsupportedOperationException()

    override fun toJson(writer: JsonWriter, value: TilesCarousel?): Unit = throw UnsupportedOperationException()
}
