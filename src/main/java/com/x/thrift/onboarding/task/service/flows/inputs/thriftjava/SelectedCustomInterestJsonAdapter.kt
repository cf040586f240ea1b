package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectedCustomInterestJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 44 is 22 plus 22 for "SelectedCustomInterest".
     */
    override fun toString(): String = StringFormatter.build(44, "GeneratedJsonAdapter(SelectedCustomInterest)")
}
