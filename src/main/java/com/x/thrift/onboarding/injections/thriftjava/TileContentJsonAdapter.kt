package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2

/**
 * This adapter overrides no toString, and instantiating it throws NullPointerException.
 */
public class TileContentJsonAdapter(
  moshi: yc.c_2
) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }
}
