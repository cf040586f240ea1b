package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * The constructor argument is unused; init throws before it could be kept.
 */
class EmailVerificationInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EmailVerificationInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailVerificationInput)"

}
