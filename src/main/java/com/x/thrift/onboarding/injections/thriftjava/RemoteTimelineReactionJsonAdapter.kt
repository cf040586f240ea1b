package com.x.thrift.onboarding.injections.thriftjava

import app.ui5.x_2
import json.writer.c_2

public class RemoteTimelineReactionJsonAdapter(moshi: c_2) : x_2() {
    init {
        // Construction always fails with a NullPointerException.
        throw NullPointerException()
    }

    /**
     * The builder capacity 44 equals the literal's length: 21 for "GeneratedJsonAdapter(", 22 for
     * the type name and 1 for ")".
     */
    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(RemoteTimelineReaction)").toString()
}
