package com.x.thrift.featureswitches

import app.ui5.x_2
import json.writer.c_2

class ExperimentBucketJsonAdapter(moshi: c_2) : x_2<ExperimentBucket>() {
    // Construction always fails; this adapter has no working body.
    init {
        throw NullPointerException()
    }

    /**
     * Returns a fixed label naming ExperimentBucket, used when printing the adapter.
     */
    override fun toString() = "GeneratedJsonAdapter(ExperimentBucket)"
}
