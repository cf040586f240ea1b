package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * init throws before returning, so this adapter never finishes construction.
 */
class EnterPhoneInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterPhoneInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPhoneInput)"

}
