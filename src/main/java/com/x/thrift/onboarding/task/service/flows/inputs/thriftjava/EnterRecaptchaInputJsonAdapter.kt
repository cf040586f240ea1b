package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Every constructor call throws NullPointerException, so no instance is ever made.
 */
class EnterRecaptchaInputJsonAdapter(moshi: Moshi) : JsonAdapterBase<EnterRecaptchaInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EnterRecaptchaInput)"

}
