package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2

/**
 * Instantiating this throws NullPointerException, so toString below is never reached on an
 * instance.
 */
public class StandardTileContentJsonAdapter(
  moshi: yc.c_2
) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(StandardTileContent)"
}
