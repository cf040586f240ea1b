package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * init throws unconditionally, so the constructor argument is never used.
 */
class EnterDateInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterDateInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterDateInput)"

}
