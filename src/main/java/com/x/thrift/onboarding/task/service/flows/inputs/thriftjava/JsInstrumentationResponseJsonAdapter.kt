package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class JsInstrumentationResponseJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 47 equals the label's length: 21 plus 25 for the type name plus 1.
     */
    public override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(JsInstrumentationResponse)") }
}
