package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class OcfInlinePromptJsonAdapter(moshi: c_2) : x_2<OcfInlinePrompt>() {

  /**
   * The capacity of 37 equals the length of "GeneratedJsonAdapter(OcfInlinePrompt)" exactly.
   */
  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(OcfInlinePrompt)") }
}
