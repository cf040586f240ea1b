package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming UploadImageInput, the same for every instance.
 */
class UploadImageInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImageInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(UploadImageInput)"
}
