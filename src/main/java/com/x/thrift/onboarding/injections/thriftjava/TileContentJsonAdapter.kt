package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.JsonAdapter

/**
 * This adapter overrides no toString, and instantiating it throws NullPointerException.
 */
public class TileContentJsonAdapter(
  moshi: yc.c_2
) : JsonAdapter() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
