package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class ListDataJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 30 is the label's length: 21 plus 8 for the type name plus 1.
     */
    public override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(ListData)") }
}
