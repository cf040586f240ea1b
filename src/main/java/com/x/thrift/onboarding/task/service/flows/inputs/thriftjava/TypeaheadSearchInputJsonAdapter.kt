package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import json.writer.Moshi

/**
 * toString returns a fixed label, so every instance prints the same text.
 */
class TypeaheadSearchInputJsonAdapter(moshi: Moshi) : JsonAdapter<TypeaheadSearchInput>() {
    override fun toString(): String = "GeneratedJsonAdapter(TypeaheadSearchInput)"
}
