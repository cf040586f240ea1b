package com.x.thrift.featureswitches

import app.ui5.x_2
import json.writer.c_2

class DebugParameterJsonAdapter(moshi: c_2) : x_2<DebugParameter>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming DebugParameter, used when printing the adapter.
     */
    override fun toString() = "GeneratedJsonAdapter(DebugParameter)"
}
