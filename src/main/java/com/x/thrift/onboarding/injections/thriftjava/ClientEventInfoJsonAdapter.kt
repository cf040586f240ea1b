package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.Moshi

public class ClientEventInfoJsonAdapter(moshi: Moshi) : x_2() {
  /**
   * The capacity 37 equals the length of the appended literal, so no resize occurs.
   */
  override fun toString(): String = StringBuilder(37).append("GeneratedJsonAdapter(ClientEventInfo)").toString()
}
