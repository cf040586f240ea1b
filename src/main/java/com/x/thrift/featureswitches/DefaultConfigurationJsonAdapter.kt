package com.x.thrift.featureswitches

import app.ui5.x_2
import json.writer.c_2

class DefaultConfigurationJsonAdapter(moshi: c_2) : x_2<DefaultConfiguration>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming DefaultConfiguration, used when printing the adapter.
     */
    override fun toString() = "GeneratedJsonAdapter(DefaultConfiguration)"
}
