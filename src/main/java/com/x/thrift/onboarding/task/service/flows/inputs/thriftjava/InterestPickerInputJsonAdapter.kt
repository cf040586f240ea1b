package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.ChatItemKt
import json.writer.Moshi

public class InterestPickerInputJsonAdapter(moshi: Moshi) : ChatItemKt() {
    /**
     * Capacity 41 is the label's exact length: 21 for the prefix plus 19 for the type name plus
     * one closing parenthesis.
     */
    public override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(InterestPickerInput)") }
}
