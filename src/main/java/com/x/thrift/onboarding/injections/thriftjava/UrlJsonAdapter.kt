package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class UrlJsonAdapter(moshi: c_2) : x_2() {

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Capacity 25 is the exact length: 21 for the prefix, 3 for "Url", 1 for ')'.
     */
    override fun toString(): String = buildString(25) {
            append("GeneratedJsonAdapter(")
            append("Url")
            append(')')
        }
}
