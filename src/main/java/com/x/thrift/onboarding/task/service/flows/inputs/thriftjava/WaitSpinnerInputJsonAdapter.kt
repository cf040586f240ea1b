package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming WaitSpinnerInput, whatever moshi was passed.
 */
class WaitSpinnerInputJsonAdapter(moshi: Moshi) : JsonAdapter<WaitSpinnerInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(WaitSpinnerInput)"
}
