package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Aa.StringFormatter
import app.ui5.x_2
import json.writer.c_2

public class IntegerDataJsonAdapter(moshi: c_2) : x_2() {
  /**
   * The 33 matches the literal's length: 21 + 11 + 1.
   */
  public override fun toString(): String = StringFormatter.format(33, "GeneratedJsonAdapter(IntegerData)")
}
