package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class FooterJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 28 equals the text length: 21 for the prefix, 6 for "Footer" and 1.
     */
    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Footer)") }
}
