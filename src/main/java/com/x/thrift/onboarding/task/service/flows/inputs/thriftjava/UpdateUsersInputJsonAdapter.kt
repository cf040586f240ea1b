package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label naming UpdateUsersInput, not the adapter's state.
 */
class UpdateUsersInputJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsersInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsersInput)"
}
