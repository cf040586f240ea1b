package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 43 equals the label's length; adjust it whenever the name changes.
 */
internal class InterestPickerSubtaskJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(43, "GeneratedJsonAdapter(InterestPickerSubtask)")
}
