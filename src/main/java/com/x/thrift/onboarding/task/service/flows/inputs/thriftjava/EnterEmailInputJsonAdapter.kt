package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * This adapter cannot be instantiated; init always throws NullPointerException.
 */
class EnterEmailInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterEmailInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterEmailInput)"

}
