package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class OcfFullCoverPromptJsonAdapter(moshi: c_2) : x_2<OcfFullCoverPrompt>() {

  /**
   * The capacity of 40 equals the exact length of the returned text, so the builder never grows.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(OcfFullCoverPrompt)") }
}
