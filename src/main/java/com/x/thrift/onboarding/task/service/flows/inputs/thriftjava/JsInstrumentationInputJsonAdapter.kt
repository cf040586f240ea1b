package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class JsInstrumentationInputJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 44 matches the label's length, 21 plus 22 for the type name plus 1, so the buffer
     * never grows.
     */
    public override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(JsInstrumentationInput)") }
}
