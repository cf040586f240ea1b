package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Any attempt to create this adapter throws NullPointerException from init.
 */
class EmailContactsSyncInputJsonAdapter(moshi: Moshi) : JsonAdapterBase<EmailContactsSyncInput>() {
    init {
        // This adapter is never meant to be built; construction always fails.
        throw NullPointerException()
    }

    override fun toString() = "GeneratedJsonAdapter(EmailContactsSyncInput)"

}
