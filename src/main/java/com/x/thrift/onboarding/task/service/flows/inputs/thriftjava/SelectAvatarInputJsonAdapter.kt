package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectAvatarInputJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 39 is 22 wrapper characters plus 17 for "SelectAvatarInput"; keep the number equal to the
     * text length.
     */
    override fun toString(): String = StringFormatter.build(39, "GeneratedJsonAdapter(SelectAvatarInput)")
}
