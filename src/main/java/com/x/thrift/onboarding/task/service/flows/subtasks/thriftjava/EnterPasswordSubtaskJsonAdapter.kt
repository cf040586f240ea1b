package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter

class EnterPasswordSubtaskJsonAdapter(moshi: Moshi) : JsonAdapter() {
    init {
        throw NullPointerException()
    }

    /**
     * Capacity 42 is the exact result length: 21 for the prefix, 20 for the type name, 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EnterPasswordSubtask").append(')')
    }
}
