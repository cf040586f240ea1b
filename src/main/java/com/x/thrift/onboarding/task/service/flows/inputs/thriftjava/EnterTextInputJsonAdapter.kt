package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Aa.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * Each adapter takes a c_2 instance as its only constructor argument.
 */
public class EnterTextInputJsonAdapter(moshi: c_2) : x_2() {
  /**
   * The 36 equals the literal's length: 21 for the prefix plus 14 plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = StringFormatter.format(36, "GeneratedJsonAdapter(EnterTextInput)")
}
