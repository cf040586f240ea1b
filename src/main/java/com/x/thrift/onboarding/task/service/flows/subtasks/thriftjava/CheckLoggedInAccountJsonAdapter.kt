package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi
import text.StringFormatter

class CheckLoggedInAccountJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Length argument: 21 + 20 for CheckLoggedInAccount + 1 = 42.
     */
    override fun toString(): String = StringFormatter.build(42, "GeneratedJsonAdapter(CheckLoggedInAccount)")
}
