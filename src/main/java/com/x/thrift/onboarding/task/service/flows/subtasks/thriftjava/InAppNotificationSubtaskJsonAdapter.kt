package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 46 matches the label's length (21 + 24 + 1); update it with the name.
 */
internal class InAppNotificationSubtaskJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(46, "GeneratedJsonAdapter(InAppNotificationSubtask)")
}
