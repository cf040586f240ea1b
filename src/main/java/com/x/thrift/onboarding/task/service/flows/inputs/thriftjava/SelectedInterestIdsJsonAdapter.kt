package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectedInterestIdsJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 41 is 22 plus 19 for "SelectedInterestIds".
     */
    override fun toString(): String = StringFormatter.build(41, "GeneratedJsonAdapter(SelectedInterestIds)")
}
