package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * The moshi argument is never read, since the init block throws first.
 */
public class SettingsListCoverJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This returns a fixed label naming SettingsListCover and has no other effect.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(SettingsListCover)"
}
