package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

class PromptUserFacepileJsonAdapter(moshi: c_2) : x_2<PromptUserFacepile>() {

  /**
   * The capacity of 40 matches the label's 40 characters, so the builder never grows.
   */
  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PromptUserFacepile)") }
}
