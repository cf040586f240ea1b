package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.ui5.JsonAdapterBase
import json.writer.JsonAdapterProvider

/**
 * Every constructor call throws NullPointerException, so no instance is ever made.
 */
class EnterRecaptchaInputJsonAdapter(moshi: JsonAdapterProvider) : JsonAdapterBase<EnterRecaptchaInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterRecaptchaInput)"

}
