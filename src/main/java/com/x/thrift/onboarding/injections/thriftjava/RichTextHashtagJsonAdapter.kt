package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class RichTextHashtagJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * Capacity 37 is the literal's length: 21 + 15 for the name + 1.
     */
    override fun toString(): String =
        StringBuilder(37).append("GeneratedJsonAdapter(RichTextHashtag)").toString()
}
