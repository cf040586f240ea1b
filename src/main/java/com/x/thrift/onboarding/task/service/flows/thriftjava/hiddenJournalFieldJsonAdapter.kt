package com.x.thrift.onboarding.task.service.flows.thriftjava

import Aa.StringFormatter
import app.ui5.JsonAdapter
import json.writer.Moshi

public class hiddenJournalFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter() {
  /**
   * The 40 passed here is the length of the text that follows it.
   */
  public override fun toString(): String = StringFormatter.format(
    40,
    "GeneratedJsonAdapter(hiddenJournalField)",
  )
}
