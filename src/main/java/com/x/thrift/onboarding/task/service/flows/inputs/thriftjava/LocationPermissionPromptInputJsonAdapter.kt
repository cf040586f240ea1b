package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class LocationPermissionPromptInputJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 51 matches the label's length: 21 plus 29 for the type name plus 1.
     */
    public override fun toString(): String =
        buildString(51) { append("GeneratedJsonAdapter(LocationPermissionPromptInput)") }
}
