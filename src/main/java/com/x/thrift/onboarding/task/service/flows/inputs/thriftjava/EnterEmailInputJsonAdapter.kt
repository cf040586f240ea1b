package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * This adapter cannot be instantiated; init always throws NullPointerException.
 */
class EnterEmailInputJsonAdapter(moshi: Moshi) : JsonAdapterBase<EnterEmailInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterEmailInput)"

}
