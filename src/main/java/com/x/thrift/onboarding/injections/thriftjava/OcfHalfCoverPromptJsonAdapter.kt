package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class OcfHalfCoverPromptJsonAdapter(moshi: c_2) : x_2<OcfHalfCoverPrompt>() {

  /**
   * The capacity of 40 matches the 40-character result, so no buffer resize happens.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(OcfHalfCoverPrompt)") }
}
