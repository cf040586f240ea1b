package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 46 is the label's length; renaming the class means recounting it.
 */
internal class JsInstrumentationSubtaskJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(46, "GeneratedJsonAdapter(JsInstrumentationSubtask)")
}
