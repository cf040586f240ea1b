package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class UrtEndpointOptionsJsonAdapter(moshi: c_2) : x_2() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 40 is the exact length: 21 for the prefix, 18 for the name, 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(")
            append("UrtEndpointOptions")
            append(')')
        }
}
