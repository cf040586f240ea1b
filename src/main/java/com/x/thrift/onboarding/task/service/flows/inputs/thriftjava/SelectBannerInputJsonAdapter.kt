package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.strings.StringFormatter
import app.ui5.ChatItemKt
import json.writer.Moshi

class SelectBannerInputJsonAdapter(moshi: Moshi) : ChatItemKt() {

    /**
     * 39 is 22 plus 17 for "SelectBannerInput"; the number must track the text length.
     */
    override fun toString(): String = StringFormatter.build(39, "GeneratedJsonAdapter(SelectBannerInput)")
}
