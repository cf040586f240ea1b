package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming UsernameEntryInput, not the adapter's state.
 */
class UsernameEntryInputJsonAdapter(moshi: Moshi) : JsonAdapter<UsernameEntryInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(UsernameEntryInput)"
}
