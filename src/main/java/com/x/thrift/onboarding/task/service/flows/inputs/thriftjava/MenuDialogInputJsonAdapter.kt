package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class MenuDialogInputJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 37 equals the label's length: 21 plus 15 for the type name plus 1.
     */
    public override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(MenuDialogInput)") }
}
