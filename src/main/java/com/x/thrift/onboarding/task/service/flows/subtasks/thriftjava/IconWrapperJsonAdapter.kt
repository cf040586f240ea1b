package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class IconWrapperJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for "IconWrapper" and 1.
     */
    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(IconWrapper)") }
}
