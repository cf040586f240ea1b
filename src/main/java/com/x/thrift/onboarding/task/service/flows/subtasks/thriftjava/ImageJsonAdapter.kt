package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 27 is the length of the label; keep the two in step when renaming.
 */
internal class ImageJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(27, "GeneratedJsonAdapter(Image)")
}
