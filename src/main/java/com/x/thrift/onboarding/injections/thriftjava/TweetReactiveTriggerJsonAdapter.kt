package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class TweetReactiveTriggerJsonAdapter(moshi: c_2) : x_2() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 42 is the exact length: 21 for "GeneratedJsonAdapter(", 20 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(")
            append("TweetReactiveTrigger")
            append(')')
        }
}
