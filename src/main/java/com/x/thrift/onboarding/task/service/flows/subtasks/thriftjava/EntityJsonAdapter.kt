package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class EntityJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 28 is the exact length: 21 for the prefix, 6 for "Entity", 1 for ")".
     */
    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Entity)") }
}
