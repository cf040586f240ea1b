package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class UserFollowPromptJsonAdapter(moshi: c_2) : x_2() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("UserFollowPrompt")
            append(')')
        }
}
