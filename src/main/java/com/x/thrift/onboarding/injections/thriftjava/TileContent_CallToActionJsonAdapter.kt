package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2

/**
 * Instantiating this throws NullPointerException, so neither moshi nor toString below is ever used
 * on an instance.
 */
public class TileContent_CallToActionJsonAdapter(
  moshi: yc.c_2
) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(TileContent.CallToAction)"
}
