package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 39 is the label's character count and must track the name.
 */
internal class JsInstrumentationJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(39, "GeneratedJsonAdapter(JsInstrumentation)")
}
