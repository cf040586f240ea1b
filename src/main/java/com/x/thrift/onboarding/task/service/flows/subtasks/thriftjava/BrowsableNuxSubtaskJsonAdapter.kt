package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

/**
 * JSON adapter implementation for [BrowsableNuxSubtask].
 */
@Suppress(names = arrayOf("UNCHECKED_CAST"))
public class BrowsableNuxSubtaskJsonAdapter(moshi: c_2) :
    x_2<BrowsableNuxSubtask>() {
    init {
        // Constructing this adapter always fails.
        throw NullPointerException()
    }

    /**
     * The returned label names the target type, so adapters for different classes can be told
     * apart when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BrowsableNuxSubtask)"
}
