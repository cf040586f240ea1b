package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import util.StringFormatter
import app.ui5.x_2
import json.writer.c_2

/**
 * 42 is the label's length; a renamed class needs a new count.
 */
internal class InstructionInjectionJsonAdapter(moshi: c_2) : x_2() {
    public override fun toString(): String = StringFormatter.buildString(42, "GeneratedJsonAdapter(InstructionInjection)")
}
