package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * init throws before returning, so this adapter never finishes construction.
 */
class EnterPhoneInputJsonAdapter(moshi: Moshi) : JsonAdapterBase<EnterPhoneInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPhoneInput)"

}
