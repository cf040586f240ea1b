package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Aa.StringFormatter
import app.ui5.x_2
import json.writer.c_2

public class FetchTemporaryPasswordInputJsonAdapter(moshi: c_2) : x_2() {
  /**
   * The 49 matches the literal's length: 21 + 27 + 1.
   */
  public override fun toString(): String = StringFormatter.format(49, "GeneratedJsonAdapter(FetchTemporaryPasswordInput)")
}
