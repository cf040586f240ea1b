package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class DismissInfoJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 33 is exactly the literal's length; change both together.
   */
  override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter(DismissInfo)").toString()
}
