package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class FullCoverJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 31 is exactly the appended literal's length, avoiding any buffer growth.
   */
  override fun toString(): String = StringBuilder(31).append("GeneratedJsonAdapter(FullCover)").toString()
}
