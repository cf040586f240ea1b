package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SecurityKeyInputJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * The first argument, 38, equals the length of the text: 22 characters of wrapper plus 16 for
     * the class name. Renaming the class means updating both.
     */
    override fun toString(): String = StringFormatter.build(38, "GeneratedJsonAdapter(SecurityKeyInput)")
}
