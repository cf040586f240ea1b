package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * The moshi argument is never read, since the init block throws first.
 */
public class SettingsFooterJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This is the only member that can run, and only through a subclass call path.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(SettingsFooter)"
}
