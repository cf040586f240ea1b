package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * Creating this adapter always fails in init, whatever argument is passed.
 */
class EnterPasswordInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterPasswordInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterPasswordInput)"

}
