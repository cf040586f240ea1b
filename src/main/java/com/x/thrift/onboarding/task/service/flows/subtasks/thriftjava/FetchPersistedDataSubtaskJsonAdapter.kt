package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class FetchPersistedDataSubtaskJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 47 is 21 for the prefix, 25 for the name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString(47) { append("GeneratedJsonAdapter(FetchPersistedDataSubtask)") }
}
