package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import app.ui5.x_2
import json.writer.c_2

class ImageConfigJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 33 equals the text length: 21 for the prefix, 11 for "ImageConfig" and 1.
     */
    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(ImageConfig)") }
}
