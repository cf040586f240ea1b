package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * Construction ends in NullPointerException, so no instance of this adapter ever exists.
 */
class EnterAccountIdentifierInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterAccountIdentifierInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterAccountIdentifierInput)"

}
