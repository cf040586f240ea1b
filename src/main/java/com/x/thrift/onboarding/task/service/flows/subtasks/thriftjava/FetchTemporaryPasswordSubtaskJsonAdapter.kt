package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class FetchTemporaryPasswordSubtaskJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 51 matches the text: 21 for the prefix, 29 for the name and 1 for ")".
     */
    override fun toString() = buildString(51) { append("GeneratedJsonAdapter(FetchTemporaryPasswordSubtask)") }
}
