package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import Aa.StringFormatter
import app.ui5.x_2
import json.writer.c_2

public class InAppNotificationInputJsonAdapter(moshi: c_2) : x_2() {
  /**
   * The 44 matches the literal's length: 21 + 22 + 1.
   */
  public override fun toString(): String = StringFormatter.format(44, "GeneratedJsonAdapter(InAppNotificationInput)")
}
