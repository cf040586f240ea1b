package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi
import text.StringFormatter

/**
 * The moshi argument is not used in this class body.
 */
class CTASubtaskJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * The first argument matches the string's length: 21 for the prefix, 10 for CTASubtask and 1
     * for the closing bracket give 32.
     */
    override fun toString(): String = StringFormatter.build(32, "GeneratedJsonAdapter(CTASubtask)")
}
