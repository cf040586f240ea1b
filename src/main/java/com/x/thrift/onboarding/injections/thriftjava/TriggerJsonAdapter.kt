package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class TriggerJsonAdapter(moshi: c_2) : x_2() {
  init {
    // Construction always fails.
    throw NullPointerException()
  }

  /**
   * This label names the model class Trigger rather than the adapter class.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Trigger)"
}
