package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class GenericURTSubtaskJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the name and 1.
     */
    override fun toString() = buildString(39) { append("GeneratedJsonAdapter(GenericURTSubtask)") }
}
