package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Creating this adapter always fails in init, whatever argument is passed.
 */
class EnterPasswordInputJsonAdapter(moshi: Moshi) : JsonAdapterBase<EnterPasswordInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPasswordInput)"

}
