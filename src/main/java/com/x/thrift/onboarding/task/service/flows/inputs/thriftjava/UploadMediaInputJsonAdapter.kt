package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming UploadMediaInput, whatever moshi was passed.
 */
class UploadMediaInputJsonAdapter(moshi: Moshi) : JsonAdapter<UploadMediaInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(UploadMediaInput)"
}
