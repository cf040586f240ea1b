package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import json.writer.Moshi

import app.ui5.x_2

class EnterPasswordSubtaskJsonAdapter(moshi: Moshi) : x_2() {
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
