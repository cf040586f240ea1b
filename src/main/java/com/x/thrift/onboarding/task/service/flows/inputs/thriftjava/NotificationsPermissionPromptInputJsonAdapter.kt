package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class NotificationsPermissionPromptInputJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 56 equals the label's length: 21 plus 34 for the type name plus 1.
     */
    public override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(NotificationsPermissionPromptInput)") }
}
