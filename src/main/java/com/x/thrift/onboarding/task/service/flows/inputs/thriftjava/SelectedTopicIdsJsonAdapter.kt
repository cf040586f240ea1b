package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectedTopicIdsJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 38 is 22 plus 16 for "SelectedTopicIds".
     */
    override fun toString(): String = StringFormatter.build(38, "GeneratedJsonAdapter(SelectedTopicIds)")
}
