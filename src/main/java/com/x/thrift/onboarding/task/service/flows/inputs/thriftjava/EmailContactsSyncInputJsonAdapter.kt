package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * Any attempt to create this adapter throws NullPointerException from init.
 */
class EmailContactsSyncInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EmailContactsSyncInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailContactsSyncInput)"

}
