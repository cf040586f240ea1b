package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi
import text.StringFormatter

class CallbackJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Length argument: 21 + 8 for Callback + 1 = 30.
     */
    override fun toString(): String = StringFormatter.build(30, "GeneratedJsonAdapter(Callback)")
}
