package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SettingResponseJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 37 is 22 plus 15 for "SettingResponse".
     */
    override fun toString(): String = StringFormatter.build(37, "GeneratedJsonAdapter(SettingResponse)")
}
