package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * JSON adapter implementation for [BooleanData].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class BooleanDataJsonAdapter(moshi: c_2) : x_2<BooleanData>() {
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    /**
     * The returned label names the target type, so adapters apart can be told apart when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BooleanData)"
}
