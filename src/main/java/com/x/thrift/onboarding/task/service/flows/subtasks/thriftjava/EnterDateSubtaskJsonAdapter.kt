package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class EnterDateSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter() {
    init {
        throw NullPointerException()
    }

    /**
     * Capacity 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for the type
     * name, 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("EnterDateSubtask").append(')')
    }
}
