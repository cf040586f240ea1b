package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2

/**
 * The moshi argument is never read, and toString cannot run on an instance.
 */
public class TileJsonAdapter(
  moshi: yc.c_2
) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Tile)"
}
